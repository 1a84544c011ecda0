/*
 * Observer that turns each emitted error pair into an error snackbar for the delivery windows
 * fragment, stores it on the fragment and shows it.
 */
package app.ui.callbacks2;

import android.content.Context;
import android.view.View;

import app.snackbar2.BfSnackbar;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixDeliveryWindowsFragment;
import errors.ErrorType;
import errorsnackbar.ErrorSnackbarFactory;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DeliveryWindowsObserver implements androidx.lifecycle.Observer {
    public final GalvaNixDeliveryWindowsFragment fragment;

    public DeliveryWindowsObserver(GalvaNixDeliveryWindowsFragment galvaNixDeliveryWindowsFragment) {
        this.fragment = galvaNixDeliveryWindowsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The pair must hold an ErrorType first and a Boolean second; the casts below fail if
        // either element has another type.
        Pair it = (Pair) obj;
        GalvaNixDeliveryWindowsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        View requireView = fragment.requireView();
        Intrinsics.checkNotNullExpressionValue(requireView, "requireView()");
        // The retry action is built around the same fragment. The snackbar is stored on the
        // fragment first and then read back, so show runs only if the getter returns it non-null.
        fragment.setSnackbar(ErrorSnackbarFactory.create(requireContext, requireView, (ErrorType) it.getFirst(), (Boolean) it.getSecond(), new DeliveryWindowsSearchAction(fragment)));
        BfSnackbar bfSnackbar = fragment.getSnackbar();
        if (bfSnackbar != null) {
            bfSnackbar.show();
        }
    }
}
