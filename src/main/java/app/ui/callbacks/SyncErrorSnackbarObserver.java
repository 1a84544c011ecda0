/*
 * Shows a medium-length sync refresh error snackbar on the order summary's root layout when a sync
 * result reports failure. Failure is either a SuccessState whose result is Boolean false or an
 * ApiResultError. The snackbar appears only while the view model's shouldShowSyncError flag is
 * set. Unlike the generic error observer, it builds the bar through the companion's default-flags
 * factory.
 */
package app.ui.callbacks;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryFragment;
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.snackbar2.BfSnackbar;
import kotlin.jvm.internal.Intrinsics;
import databinding.FragmentOrderSummaryBinding;
import app.state.ApiResultError;
import app.state.RoomStateResult;
import app.state.SuccessState;

public final class SyncErrorSnackbarObserver implements Observer {
    public final OrderSummaryFragment fragment;

    public SyncErrorSnackbarObserver(OrderSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        RoomStateResult state = (RoomStateResult) o;
        OrderSummaryFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Show the error at most once, then clear the flag.
        if ((state instanceof SuccessState && !(Boolean) ((SuccessState) state).getResult() || state instanceof ApiResultError) && fragment.getViewModel().shouldShowSyncError) {
            // Example: SuccessState(true) or any other state skips this block and keeps the flag,
            // while SuccessState(false) with the flag set enters it; a null Boolean result would
            // throw on unboxing. The flag is cleared before the bar is built, so it stays cleared
            // even when the factory returns null and nothing is shown.
            fragment.getViewModel().shouldShowSyncError = false;
            BfSnackbar.Companion companion = BfSnackbar.Companion;
            FragmentOrderSummaryBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            CoordinatorLayout root = binding.rootView;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            String string = fragment.getString(R.string.contextual_sync_refresh_error_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.conte…nc_refresh_error_message)");
            BfSnackbar.ContentParameter content = new BfSnackbar.ContentParameter(string, "", null);
            BfSnackbar.Duration2 duration = BfSnackbar.Duration2.MEDIUM;
            BFSnackbarView.SnackbarIconType iconType = BFSnackbarView.SnackbarIconType.ALERT;
            BFSnackbarView.SnackbarActionState actionState = BFSnackbarView.SnackbarActionState.ACTION_OFF;
            BaseTransientBottomBar bar = companion.createWithDefaultFlags(root, content, new BfSnackbar.SettingsParameter(duration, iconType, actionState));
            if (bar != null) {
                bar.show();
            }
        }
    }
}
