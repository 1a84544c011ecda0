/*
 * Reacts to LiveData changes for one of three screens, chosen by kind, with the screen object
 * fixed at construction. For the order summary list it shows a short snackbar saying cancellation
 * was requested. For the task history screen it reports a sync warning, sets the day count on the
 * DalnoZo view, attaches a sync-button action and shows the view. For the end-route screen it
 * turns the received list into pager pages: one EndRouteFragment per element, then a final
 * EndRouteFragment that carries the element count. The observer itself holds no mutable state, so
 * each change is handled from the new value alone.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.sync.DalnoZo;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryListFragment;
import com.priratra.ontap.profile.views.activity.TaskHistoryMainActivity;
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView;
import com.priratra.ontap.visit.endroute.EndRouteActivity;
import com.priratra.ontap.visit.endroute.EndRouteFragment;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import ui.binding.JustificationActivityBinding;
import app.visit3.EndRouteJustificationModel;
import app.visit3.EndRouteSelneDorModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.pager2.FragmentListAdapter;
import com.priratra.beesforce.databinding.ActivityTaskHistoryMainBinding;
import app.snackbar2.BfSnackbar;
import app.profile.callbacks.TaskHistoryMainSyncButtonAction;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * kind 0 expects an OrderSummaryListFragment target with a Unit value, and 1 a
 * TaskHistoryMainActivity with an Integer. Any other kind expects an EndRouteActivity with a List
 * of EndRouteSelneDorModel.
 */
public final class ActivityDataObserver implements Observer {
    /**
     * Chooses the branch in onChanged; 0 and 1 are matched exactly and every other value takes the
     * end-route branch.
     */
    public final int kind;
    /**
     * Held as Object and cast only inside onChanged, so a target of the wrong type is not caught
     * at construction but throws ClassCastException on the first change delivered.
     */
    public final Object target;

    public ActivityDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Casts both the target and the incoming value to the types its kind expects, then updates
     * that screen; each branch returns on its own, so one change touches at most one screen.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int ignored;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                OrderSummaryListFragment orderSummaryListFragment = (OrderSummaryListFragment) target;
                Unit unit = (Unit) obj;
                ignored = OrderSummaryListFragment.DEFAULT_INDEX;
                // Rejects a null target before any view or resource is touched.
                Intrinsics.checkNotNullParameter(orderSummaryListFragment, "this$0");
                BfSnackbar.Companion companion = BfSnackbar.Companion;
                // requireView throws IllegalStateException when the fragment has no view, so a
                // change delivered after the view is gone fails here instead of showing a
                // snackbar.
                View requireView = orderSummaryListFragment.requireView();
                Intrinsics.checkNotNullExpressionValue(requireView, "requireView()");
                String string = orderSummaryListFragment.getString(R.string.cancel_order_has_been_requested);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.cance\u2026order_has_been_requested)");
                // The content is the message, an empty second text and no third value; the
                // settings are short duration, no icon and the action off, the same as the sync
                // error snackbar except that one has an alert icon.
                BaseTransientBottomBar createWithDefaultFlags = companion.createWithDefaultFlags(requireView, new BfSnackbar.ContentParameter(string, "", null), new BfSnackbar.SettingsParameter(BfSnackbar.Duration2.SHORT, BFSnackbarView.SnackbarIconType.NO_ICON, BFSnackbarView.SnackbarActionState.ACTION_OFF));
                // When the factory returns null, no snackbar appears and the change has no visible
                // effect.
                if (createWithDefaultFlags != null) {
                    createWithDefaultFlags.show();
                    return;
                }
                return;
            case 1:
                TaskHistoryMainActivity taskHistoryMainActivity = (TaskHistoryMainActivity) target;
                Integer syncInterval = (Integer) obj;
                ignored = TaskHistoryMainActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(taskHistoryMainActivity, "this$0");
                ActivityTaskHistoryMainBinding binding = taskHistoryMainActivity.binding;
                // The binding must already exist; a change delivered before the activity sets it
                // throws here.
                Intrinsics.checkNotNull(binding);
                // The warning event is sent before the value is checked, so a null interval still
                // reports the warning and then throws at the next check.
                taskHistoryMainActivity.getSyncService().triggerWarnDalnoZo("TaskHistoryMainActivity");
                Intrinsics.checkNotNullExpressionValue(syncInterval, "syncInterval");
                int intValue = syncInterval.intValue();
                DalnoZo dalnoZo = binding.dalnoZo;
                // The received integer becomes the day count on the view; for example, a value of
                // 3 sets 3 days.
                dalnoZo.setQuantityDays(intValue);
                // A fresh action bound to this activity is attached on every change.
                dalnoZo.setOnSyncButtonClickListener(new TaskHistoryMainSyncButtonAction(taskHistoryMainActivity));
                // The view is shown only after its day count and click action are set.
                ViewUtils.show(dalnoZo);
                return;
            default:
                EndRouteActivity endRouteActivity = (EndRouteActivity) target;
                List list = (List) obj;
                ignored = EndRouteActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(endRouteActivity, "this$0");
                JustificationActivityBinding justificationActivityBinding = endRouteActivity.binding;
                // binding is a late-initialized property here; a change that arrives before it is
                // assigned throws UninitializedPropertyAccessException.
                if (justificationActivityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FragmentManager supportFragmentManager = endRouteActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // A null list throws NullPointerException. Any element that is not an
                // EndRouteSelneDorModel throws ClassCastException in the loop.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // Collects the pager pages in order: one per list element, then the closing count
                // page.
                ArrayList arrayList = new ArrayList();
                Iterable iterable = (Iterable) list;
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // Every element must be an EndRouteSelneDorModel; its justification model may
                    // be null.
                    EndRouteJustificationModel endRouteJustificationModel = ((EndRouteSelneDorModel) it.next()).getEndRouteJustificationModel();
                    EndRouteFragment endRouteFragment = new EndRouteFragment();
                    Bundle bundle = new Bundle();
                    // With a null model the fragment still gets a bundle, so its page exists but
                    // carries no "VISIT_MODEL_DEFAULT" entry.
                    if (endRouteJustificationModel != null) {
                        bundle.putParcelable("VISIT_MODEL_DEFAULT", endRouteJustificationModel);
                    }
                    endRouteFragment.setArguments(bundle);
                    arrayList2.add(Boolean.valueOf(arrayList.add(endRouteFragment)));
                }
                // Counts every element, including those whose model was null, so VISITS_NUMBER
                // equals the number of pages before the last one.
                int size = list.size();
                EndRouteFragment endRouteFragment2 = new EndRouteFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("VISITS_NUMBER", size);
                endRouteFragment2.setArguments(bundle2);
                // The count page goes last. A list of 3 visits gives the pager 4 pages, indexes 0
                // to 2 for the visits and 3 for the count; an empty list yields only the count
                // page, with VISITS_NUMBER 0.
                arrayList.add(endRouteFragment2);
                Lifecycle lifecycle = endRouteActivity.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                // A new adapter with a new fragment list is built on every change, so the pager's
                // pages are replaced as a whole.
                FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(supportFragmentManager, arrayList, lifecycle);
                justificationActivityBinding.vpPager.setAdapter(fragmentListAdapter);
                // Runs after the new adapter is attached, so the toolbar is refreshed for the
                // position the pager holds with the new pages.
                endRouteActivity.updateToolbar(endRouteActivity.currentPosition());
                return;
        }
    }
}
