/*
 * Reacts to LiveData changes for two screens, chosen by kind. For the order summary list it shows
 * a short generic error snackbar with an alert icon. For the task history screen it resets the
 * DalnoZo view and then branches on the sync result. Success clears lastUpdateTime, reports
 * success, hides the view, shows a success dialog and sets up the list again. Any other result
 * reports failure and shows a dialog offering try-again and cancel.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.sync.DalnoZo;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryListFragment;
import com.priratra.ontap.profile.views.activity.TaskHistoryMainActivity;
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import dialogs.SyncDialogsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import pillars.PillarsState;
import com.priratra.beesforce.databinding.ActivityTaskHistoryMainBinding;
import app.snackbar2.BfSnackbar;
import app.profile.callbacks.TaskHistoryGotItAction;
import app.profile.callbacks.TaskHistoryMainCancelSyncAction;
import app.profile.callbacks.TaskHistoryMainTryAgainAction;
import views.ViewUtils;

public final class OrderSyncResultObserver implements Observer {
    /**
     * Only 0 is matched; every other value takes the task history branch.
     */
    public final int kind;
    /**
     * Cast on each change; a mismatch throws ClassCastException then.
     */
    public final Object target;

    public OrderSyncResultObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The incoming value must be a Unit for kind 0 and a PillarsState for the other branch.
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
                Intrinsics.checkNotNullParameter(orderSummaryListFragment, "this$0");
                BfSnackbar.Companion companion = BfSnackbar.Companion;
                View requireView = orderSummaryListFragment.requireView();
                Intrinsics.checkNotNullExpressionValue(requireView, "requireView()");
                String string = orderSummaryListFragment.getString(R.string.error_generic_message);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_generic_message)");
                // Generic error text with short duration, an alert icon and no action.
                BaseTransientBottomBar createWithDefaultFlags = companion.createWithDefaultFlags(requireView, new BfSnackbar.ContentParameter(string, "", null), new BfSnackbar.SettingsParameter(BfSnackbar.Duration2.SHORT, BFSnackbarView.SnackbarIconType.ALERT, BFSnackbarView.SnackbarActionState.ACTION_OFF));
                // A null snackbar means nothing is shown.
                if (createWithDefaultFlags != null) {
                    createWithDefaultFlags.show();
                    return;
                }
                return;
            default:
                TaskHistoryMainActivity taskHistoryMainActivity = (TaskHistoryMainActivity) target;
                PillarsState pillarsState = (PillarsState) obj;
                ignored = TaskHistoryMainActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(taskHistoryMainActivity, "this$0");
                ActivityTaskHistoryMainBinding binding = taskHistoryMainActivity.binding;
                Intrinsics.checkNotNull(binding);
                // The reset runs before the outcome is known, so both success and failure start
                // from a reset view.
                binding.dalnoZo.resetState();
                // Any state that is not Success, null included, goes down the failure path.
                if (pillarsState instanceof PillarsState.Success) {
                    // The stored last update time is cleared only on success.
                    taskHistoryMainActivity.lastUpdateTime = 0L;
                    taskHistoryMainActivity.getSyncService().triggerDalnoZoSuccessful("TaskHistoryMainActivity");
                    ActivityTaskHistoryMainBinding binding2 = taskHistoryMainActivity.binding;
                    Intrinsics.checkNotNull(binding2);
                    DalnoZo dalnoZo = binding2.dalnoZo;
                    Intrinsics.checkNotNullExpressionValue(dalnoZo, "binding.dalnoZo");
                    ViewUtils.hide(dalnoZo);
                    ActivityTaskHistoryMainBinding binding3 = taskHistoryMainActivity.binding;
                    Intrinsics.checkNotNull(binding3);
                    Context context = binding3.dalnoZo.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "binding.dalnoZo.context");
                    // The dialog uses the DalnoZo view's context and a got-it action bound to this
                    // activity.
                    SyncDialogsKt.showSyncSuccessDialog(context, new TaskHistoryGotItAction(taskHistoryMainActivity));
                    // The list is set up again only on success; the failure path leaves it as it
                    // was.
                    taskHistoryMainActivity.setupRecyclerView();
                    return;
                }
                // The failure event is sent before the dialog appears.
                taskHistoryMainActivity.getSyncService().triggerDalnoZoFailed("TaskHistoryMainActivity");
                ActivityTaskHistoryMainBinding binding4 = taskHistoryMainActivity.binding;
                Intrinsics.checkNotNull(binding4);
                Context context2 = binding4.dalnoZo.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "binding.dalnoZo.context");
                // Passes two actions bound to this activity, one to try again and one to cancel
                // the sync.
                SyncDialogsKt.showSyncFailedDialog(context2, new TaskHistoryMainTryAgainAction(taskHistoryMainActivity), new TaskHistoryMainCancelSyncAction(taskHistoryMainActivity));
                return;
        }
    }
}
