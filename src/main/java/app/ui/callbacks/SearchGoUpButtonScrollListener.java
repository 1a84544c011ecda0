/*
 * Fades the search list's go-up button in or out on each scroll change, based on the vertical
 * offset and whether search is active.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageButton;

import app.animation.ViewFader;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchListFragment;

import kotlin.jvm.internal.Intrinsics;
import databinding.OrderSummarySearchListBinding;

public final class SearchGoUpButtonScrollListener implements View.OnScrollChangeListener {
    /**
     * Its binding and view model are read on every scroll; the binding must exist then.
     */
    public final OrderSummarySearchListFragment fragment;

    public SearchGoUpButtonScrollListener(OrderSummarySearchListFragment orderSummarySearchListFragment) {
        this.fragment = orderSummarySearchListFragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int ignored = OrderSummarySearchListFragment.defaultIndex;
        OrderSummarySearchListFragment orderSummarySearchListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(orderSummarySearchListFragment, "this$0");
        OrderSummarySearchListBinding orderSummarySearchListBinding = orderSummarySearchListFragment.getBinding();
        Intrinsics.checkNotNull(orderSummarySearchListBinding);
        ImageButton imageButton = orderSummarySearchListBinding.goUpButton;
        Intrinsics.checkNotNullExpressionValue(imageButton, "binding.goUpButton");
        // Visible when scrolled down at all or when searchActive is exactly FALSE. For example,
        // scrollY 0 with FALSE shows it, scrollY 0 with TRUE or null hides it, and scrollY 120
        // shows it regardless; each fade takes 250 ms.
        ViewFader.fade(imageButton, scrollY > 0 || Intrinsics.areEqual(orderSummarySearchListFragment.getViewModel().getSearchActive().getValue(), Boolean.FALSE), 250L);
    }
}
