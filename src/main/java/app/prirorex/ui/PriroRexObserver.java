/*
 * Observes the client list and switches the screen between an empty-state message and the list
 * itself. For an empty list it shows the state layout, built from a localized message and a
 * drawable, and hides the RecyclerView. For a non-empty list it does the reverse and submits the
 * list to the fragment's ListAdapter. PostResultRunnable is passed with the submission as the
 * callback that runs after the list is committed.
 */
package app.prirorex.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.priratra.beesforce.R;
import com.priratra.ontap.bdr_clients.PriroRexListFragment;
import com.priratra.ontap.common.views.state.StateLayout;

import databinding.FragmentClientsListBinding;
import emptystate.EmptyState;
import kotlin.jvm.internal.Intrinsics;
import views.ViewUtils;

import java.util.List;

public final class PriroRexObserver implements Observer {

    public final PriroRexListFragment fragment;

    public PriroRexObserver(PriroRexListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null emission throws NullPointerException at isEmpty, so the source must always emit a
        // list, even an empty one.
        List clients = (List) obj;
        PriroRexListFragment priroRexListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(priroRexListFragment, "this$0");
        // For example, zero clients shows the empty state and hides the list. Three clients hides
        // the state layout, shows the list and submits all three.
        if (clients.isEmpty()) {
            String string = priroRexListFragment.getString(R.string.empty_view_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.empty_view_message)");
            EmptyState emptyState = new EmptyState(string, R.drawable.opzz, null);
            // The binding is read again and null-checked before each view access, and any null
            // read throws NullPointerException.
            FragmentClientsListBinding fragmentClientsListBinding = priroRexListFragment.getBinding();
            Intrinsics.checkNotNull(fragmentClientsListBinding);
            fragmentClientsListBinding.bdrClientScrollingContent.statePriroRex.setState(emptyState);
            FragmentClientsListBinding fragmentClientsListBinding2 = priroRexListFragment.getBinding();
            Intrinsics.checkNotNull(fragmentClientsListBinding2);
            StateLayout stateLayout = fragmentClientsListBinding2.bdrClientScrollingContent.statePriroRex;
            Intrinsics.checkNotNullExpressionValue(stateLayout, "binding.bdrClientScrollingContent.statePriroRex");
            ViewUtils.makeVisible(stateLayout);
            FragmentClientsListBinding fragmentClientsListBinding3 = priroRexListFragment.getBinding();
            Intrinsics.checkNotNull(fragmentClientsListBinding3);
            RecyclerView recyclerView = fragmentClientsListBinding3.bdrClientScrollingContent.recyclerviewPriroRex;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.bdrClientScrolli\u2026nt.recyclerviewPriroRex");
            ViewUtils.makeGone(recyclerView);
        } else {
            FragmentClientsListBinding fragmentClientsListBinding4 = priroRexListFragment.getBinding();
            Intrinsics.checkNotNull(fragmentClientsListBinding4);
            StateLayout stateLayout2 = fragmentClientsListBinding4.bdrClientScrollingContent.statePriroRex;
            Intrinsics.checkNotNullExpressionValue(stateLayout2, "binding.bdrClientScrollingContent.statePriroRex");
            ViewUtils.makeGone(stateLayout2);
            FragmentClientsListBinding fragmentClientsListBinding5 = priroRexListFragment.getBinding();
            Intrinsics.checkNotNull(fragmentClientsListBinding5);
            RecyclerView recyclerView2 = fragmentClientsListBinding5.bdrClientScrollingContent.recyclerviewPriroRex;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.bdrClientScrolli\u2026nt.recyclerviewPriroRex");
            ViewUtils.makeVisible(recyclerView2);
        }
        // An empty list is never submitted, so the adapter keeps its previous items behind the
        // hidden RecyclerView, and the commit callback does not run.
        if (!clients.isEmpty()) {
            ListAdapter listAdapter = priroRexListFragment.adapter;
            // An unset adapter throws UninitializedPropertyAccessException only after the
            // visibility changes above have been applied.
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            PostResultRunnable postResultRunnable = new PostResultRunnable(priroRexListFragment);
            // ListAdapter diffs the new list against its current one and runs the runnable after
            // the result is applied to the RecyclerView.
            listAdapter.submitList(clients, postResultRunnable);
        }
    }
}
