/*
 * Shows a short generic error snackbar over an order search fragment each time the observed source
 * emits. The emitted value is cast to Unit, which has a single instance, so only the fact of an
 * emission matters. Content, settings and flags are built as parameter objects and passed to the
 * BfSnackbar companion factory, which creates the bar. The bar is shown only when the factory
 * returns one.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchListFragment;
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.snackbar2.BfSnackbar;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ErrorSnackbarObserver implements Observer {
    public final OrderSummarySearchListFragment fragment;

    public ErrorSnackbarObserver(OrderSummarySearchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Unit unit = (Unit) o;
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BfSnackbar.Companion companion = BfSnackbar.Companion;
        // requireView throws IllegalStateException if the fragment has no view, so emissions must
        // arrive only while its view exists.
        View view = fragment.requireView();
        Intrinsics.checkNotNullExpressionValue(view, "requireView()");
        String string = fragment.getString(R.string.error_generic_message);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_generic_message)");
        BfSnackbar.ContentParameter content = new BfSnackbar.ContentParameter(string, "", null);
        BfSnackbar.Duration2 duration = BfSnackbar.Duration2.SHORT;
        BFSnackbarView.SnackbarIconType iconType = BFSnackbarView.SnackbarIconType.ALERT;
        BFSnackbarView.SnackbarActionState actionState = BFSnackbarView.SnackbarActionState.ACTION_OFF;
        BfSnackbar.SettingsParameter settings = new BfSnackbar.SettingsParameter(duration, iconType, actionState);
        BfSnackbar.MarginSize margin = BfSnackbar.MarginSize.NONE;
        BfSnackbar.FlagsParameter flags = new BfSnackbar.FlagsParameter(true, margin, false);
        companion.getClass();
        BaseTransientBottomBar bar = BfSnackbar.Companion.create(view, content, settings, flags);
        // A null bar from the factory means nothing is shown and the emission is dropped without
        // notice.
        if (bar != null) {
            bar.show();
        }
    }
}
