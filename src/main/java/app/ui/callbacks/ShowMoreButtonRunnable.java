/*
 * Runnable that, when run, makes the search list's show-more button visible.
 */
package app.ui.callbacks;

import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchListFragment;
import com.priratra.ontap.uitoolkit.button.BFButton;

import kotlin.jvm.internal.Intrinsics;
import databinding.OrderSummarySearchListBinding;
import views.ViewUtils;

public final class ShowMoreButtonRunnable implements Runnable {
    /**
     * Held until run; its binding must still exist then, or the not-null check throws.
     */
    public final OrderSummarySearchListFragment fragment;

    public ShowMoreButtonRunnable(OrderSummarySearchListFragment orderSummarySearchListFragment) {
        this.fragment = orderSummarySearchListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OrderSummarySearchListFragment orderSummarySearchListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(orderSummarySearchListFragment, "this$0");
        OrderSummarySearchListBinding orderSummarySearchListBinding = orderSummarySearchListFragment.getBinding();
        Intrinsics.checkNotNull(orderSummarySearchListBinding);
        BFButton showMoreButton = orderSummarySearchListBinding.showMoreButton;
        Intrinsics.checkNotNullExpressionValue(showMoreButton, "binding.showMoreButton");
        // Makes the button visible and does nothing else, so running it twice leaves it shown.
        ViewUtils.show(showMoreButton);
    }
}
