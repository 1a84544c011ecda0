/*
 * Keeps the order list's go-up button and sync flag in step with scrolling. On every scroll change
 * it finds the top item, preferring the first fully visible one and falling back to the first
 * partly visible one. It fades the go-up button in when that item is past the first. It also sets
 * isSyncVisible on the filter view model when the first fully visible item is at or before index
 * 0.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageButton;

import app.animation.ViewFader;
import com.priratra.ontap.common.recyclerView.VisibleItemImprovedLayoutManager;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryListFragment;

import kotlin.jvm.internal.Intrinsics;
import databinding.OrderSummaryListBinding;
import orders.summary.viewmodel.OrderSummaryViewModel;

public final class OrderListScrollListener implements View.OnScrollChangeListener {
    /**
     * The layout manager and binding are read from this fragment on each scroll; both must be set,
     * or the listener throws.
     */
    public final OrderSummaryListFragment fragment;

    public OrderListScrollListener(OrderSummaryListFragment orderSummaryListFragment) {
        this.fragment = orderSummaryListFragment;
    }

    /**
     * The scroll offsets are not read; visibility comes from the layout manager's item positions.
     */
    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        OrderSummaryListFragment orderSummaryListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(orderSummaryListFragment, "this$0");
        VisibleItemImprovedLayoutManager visibleItemImprovedLayoutManager = orderSummaryListFragment.linearLayoutManager;
        if (visibleItemImprovedLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
            throw null;
        }
        // Returns -1 when no item fits fully, for example when the top row is taller than the
        // list.
        int position = visibleItemImprovedLayoutManager.findFirstCompletelyVisibleItemPosition();
        // On that fallback, the first partly visible item decides; an empty list still gives -1.
        if (position == -1) {
            VisibleItemImprovedLayoutManager visibleItemImprovedLayoutManager2 = orderSummaryListFragment.linearLayoutManager;
            if (visibleItemImprovedLayoutManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
                throw null;
            }
            position = visibleItemImprovedLayoutManager2.findFirstVisibleItemPosition();
        }
        OrderSummaryListBinding orderSummaryListBinding = orderSummaryListFragment.binding;
        Intrinsics.checkNotNull(orderSummaryListBinding);
        ImageButton imageButton = orderSummaryListBinding.goUpButton;
        Intrinsics.checkNotNullExpressionValue(imageButton, "binding.goUpButton");
        // Shown only past the first item: position 0 or -1 hides the button and position 4 shows
        // it, with each fade lasting 250 ms.
        ViewFader.fade(imageButton, position > 0, 250L);
        OrderSummaryViewModel filterViewModel = orderSummaryListFragment.getFilterViewModel();
        VisibleItemImprovedLayoutManager visibleItemImprovedLayoutManager3 = orderSummaryListFragment.linearLayoutManager;
        if (visibleItemImprovedLayoutManager3 != null) {
            // Uses a fresh fully-visible lookup, not the fallback position, so -1 and 0 both count
            // as the top: 0 or -1 gives true and 2 gives false.
            filterViewModel.isSyncVisible.setValue(Boolean.valueOf(visibleItemImprovedLayoutManager3.findFirstCompletelyVisibleItemPosition() <= 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
            throw null;
        }
    }
}
