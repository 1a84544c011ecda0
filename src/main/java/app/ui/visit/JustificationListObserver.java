/*
 * Rebuilds the justification choice list whenever a new options list arrives. It picks the
 * preselected option from the view model, builds a fresh adapter that carries location-check and
 * reset callbacks plus the VISIT_JUSTIFICATION argument, and stores that adapter on the fragment.
 * It then attaches the adapter read back from the fragment to the choices RecyclerView, with a new
 * vertical layout manager and at most one divider.
 */
package app.ui.visit;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.pridato.SelneDorOptionModel;
import com.priratra.ontap.visit.justification.SelneDorFragment;
import ui.binding.JustificationContentBinding;

import java.util.List;

public final class JustificationListObserver implements Observer {

    public final SelneDorFragment fragment;
    /**
     * May be null, in which case the adapter receives a null justification string.
     */
    public final Bundle arguments;

    public JustificationListObserver(final SelneDorFragment fragment, final Bundle arguments) {
        this.fragment = fragment;
        this.arguments = arguments;
    }

    @Override
    public final void onChanged(final Object o) {
        final List list = (List)o;
        final int default_INDEX = SelneDorFragment.DEFAULT_INDEX;
        final SelneDorFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue((Object)list, "it");
        final SelneDorViewModel visitViewModel = fragment.getVisitViewModel();
        final SelneDorOptionModel justificationModel = visitViewModel.getCurrentJustificationLiveData().getValue();
        SelneDorOptionModel selneDorOptionModel;
        // The current justification takes priority; the selected justification is used only when
        // the current one is null.
        if ((selneDorOptionModel = justificationModel) == null) {
            selneDorOptionModel = visitViewModel.getSelectedJustification().getValue();
        }
        final SelneDorLocationCheck selneDorLocationCheck = new SelneDorLocationCheck(fragment);
        final SelneDorResetActivityFlag selneDorResetActivityFlag = new SelneDorResetActivityFlag(fragment);
        final Bundle arguments = this.arguments;
        String string;
        if (arguments == null) {
            string = null;
        }
        else {
            string = arguments.getString("VISIT_JUSTIFICATION");
        }
        final JustificationAdapter selneDorAdapter = new JustificationAdapter(selneDorOptionModel, selneDorLocationCheck, selneDorResetActivityFlag, string);
        // The adapter is stored on the fragment before its options are set, and the RecyclerView
        // later receives it through the fragment's getter, not this local.
        fragment.setJustificationAdapter(selneDorAdapter);
        selneDorAdapter.optionsList = list;
        selneDorAdapter.notifyDataSetChanged();
        final JustificationContentBinding binding = fragment.getBindingDefault();
        Intrinsics.checkNotNull((Object)binding);
        final RecyclerView recyclerView = binding.choicesList;
        // Stops touch events from being split across children, so multitouch cannot press two
        // choices at once.
        recyclerView.setMotionEventSplittingEnabled(false);
        fragment.requireContext();
        // A new layout manager is set on each emission, along with the new adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        final JustificationAdapter selneDorAdapter2 = fragment.getJustificationAdapter();
        if (selneDorAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selneDorAdapter");
            throw null;
        }
        recyclerView.setAdapter(selneDorAdapter2);
        final Context requireContext = fragment.requireContext();
        // Every emission reaches this point, so the check keeps a single divider instead of adding
        // another line for each new list; 1 selects a vertical divider.
        if (!hasDivider(recyclerView)) {
            recyclerView.addItemDecoration(new DividerItemDecoration(requireContext, 1));
        }
    }

    /**
     * Scans the decorations in index order and returns true at the first DividerItemDecoration; a
     * view with zero decorations returns false.
     */
    private static boolean hasDivider(final RecyclerView recyclerView) {
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            if (recyclerView.getItemDecorationAt(i) instanceof DividerItemDecoration) {
                return true;
            }
        }
        return false;
    }
}
