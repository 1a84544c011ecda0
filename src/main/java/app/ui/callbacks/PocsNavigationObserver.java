/*
 * Switches the accounts-without-orders card on the order summary between an interactive and an
 * inert form, driven by a Boolean emission. When the value is true, it shows the details arrow and
 * attaches a debounced click handler that wraps the fragment in OrderSummaryRefreshAction. When
 * the value is false, it hides the arrow and removes the click listener.
 */
package app.ui.callbacks;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryFragment;

import app.animation.ViewAnimations;
import kotlin.jvm.internal.Intrinsics;
import databinding.FragmentOrderSummaryBinding;
import views.ViewUtils;

public final class PocsNavigationObserver implements Observer {
    public final OrderSummaryFragment fragment;

    public PocsNavigationObserver(OrderSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean enabled = (Boolean) o;
        OrderSummaryFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null emission fails here with NullPointerException before any view is touched.
        Intrinsics.checkNotNullExpressionValue(enabled, "isNavigationToPocsWithoutOrdersTodayEnabled");
        if (enabled) {
            FragmentOrderSummaryBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ImageView arrow = binding.cardAccountWithoutOrders.icArrowSeeDetails;
            Intrinsics.checkNotNullExpressionValue(arrow, "binding.cardAccountWithoutOrders.icArrowSeeDetails");
            ViewUtils.show(arrow);
            FragmentOrderSummaryBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            ConstraintLayout root = binding2.cardAccountWithoutOrders.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.cardAccountWithoutOrders.root");
            // A new OrderSummaryRefreshAction is created on each true emission, and each one holds
            // the same fragment.
            ViewAnimations.setDebouncedClickListener(root, new OrderSummaryRefreshAction(fragment));
        } else {
            FragmentOrderSummaryBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ImageView arrow = binding.cardAccountWithoutOrders.icArrowSeeDetails;
            Intrinsics.checkNotNullExpressionValue(arrow, "binding.cardAccountWithoutOrders.icArrowSeeDetails");
            ViewUtils.hide(arrow);
            FragmentOrderSummaryBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            // Clearing the listener lets a false emission undo the handler set by an earlier true
            // one.
            binding2.cardAccountWithoutOrders.getRoot().setOnClickListener(null);
        }
    }
}
