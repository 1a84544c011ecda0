/*
 * Reacts to the order summary app bar's vertical offset, where 0 means fully expanded and a
 * magnitude equal to the total scroll range means fully collapsed. Each change records in the view
 * model whether the bar is exactly expanded and fades the expanded header by the collapsed
 * fraction. It also sets which controls accept clicks and picks the floating button's form.
 * PocsNavigationObserver sets the click listener on the same card root whose clickability is
 * toggled here.
 */
package app.ui.callbacks;

import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryFragment;
import com.priratra.ontap.uitoolkit.button.BFFloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;
import databinding.FragmentOrderSummaryBinding;

public final class OrderSummaryOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final OrderSummaryFragment fragment;

    public OrderSummaryOffsetListener(OrderSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        OrderSummaryFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().appBarExpanded = offset == 0;
        FragmentOrderSummaryBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        int totalScrollRange = binding.appBar.getTotalScrollRange();
        // Fade the header content out as the app bar collapses.
        float abs = Math.abs(offset * 1.0F / totalScrollRange);
        FragmentOrderSummaryBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        // Example: a range of 300 and an offset of -150 give an abs of 0.5, so the header alpha
        // becomes 0.5.
        binding2.orderSummaryExpanded.setAlpha(1.0F - abs);
        int abs1 = Math.abs(offset);
        // Fully expanded enables both the card and the search button. Fully collapsed disables
        // only the card and leaves the search button as it was. Any offset in between disables
        // both.
        if (abs1 == 0) {
            FragmentOrderSummaryBinding binding3 = fragment.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.cardAccountWithoutOrders.getRoot().setClickable(true);
            FragmentOrderSummaryBinding binding4 = fragment.binding;
            Intrinsics.checkNotNull(binding4);
            binding4.searchButtonOrders.setClickable(true);
        } else if (abs1 == totalScrollRange) {
            FragmentOrderSummaryBinding binding3 = fragment.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.cardAccountWithoutOrders.getRoot().setClickable(false);
        } else {
            FragmentOrderSummaryBinding binding3 = fragment.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.cardAccountWithoutOrders.getRoot().setClickable(false);
            FragmentOrderSummaryBinding binding4 = fragment.binding;
            Intrinsics.checkNotNull(binding4);
            binding4.searchButtonOrders.setClickable(false);
        }
        // Switch the button to its compact form once scrolled past 100.
        if (offset < -100) {
            // Example: an offset of -101 selects DEFAULT, while -100 and anything above it keep
            // EXTENDED.
            FragmentOrderSummaryBinding binding3 = fragment.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.fabGalvaNix.setType(BFFloatingActionButton.ButtonType.DEFAULT);
        } else {
            FragmentOrderSummaryBinding binding3 = fragment.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.fabGalvaNix.setType(BFFloatingActionButton.ButtonType.EXTENDED);
        }
    }
}
