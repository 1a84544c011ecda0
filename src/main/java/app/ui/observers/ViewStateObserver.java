package app.ui.observers;

import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.list.OrdersListAdapter;
import app.animation.ViewFader;
import app.ui.callbacks.DeferredTaskRunnable;
import databinding.OrderSummaryListBinding;
import app.state.EmptyState;
import app.state.LoadingState;
import app.state.RoomStateResult;
import app.state.SuccessState;
import app.state5.LoadState;
import views.ViewUtils;

import com.priratra.ontap.checkin.fragment.CheckInButtonFragment;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryListFragment;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

/**
 * Observer shared by two fragments. Kind 0 expects a CheckInButtonFragment; any other kind expects
 * an OrderSummaryListFragment fed RoomStateResult values. A mismatched pair fails with
 * ClassCastException on the first emission.
 */
public final class ViewStateObserver implements Observer {
    // Selects which fragment's observer body runs.
    public final int kind;
    public final Fragment fragment;

    public ViewStateObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                CheckInButtonFragment checkInButtonFragment = (CheckInButtonFragment) fragment;
                int defaultRequestCode = CheckInButtonFragment.DEFAULT_REQUEST_CODE;
                // The emitted value is ignored; every emission re-runs the check.
                checkInButtonFragment.checkCanProceedCheckIn();
                return;
            default:
                OrderSummaryListFragment orderSummaryListFragment = (OrderSummaryListFragment) fragment;
                RoomStateResult roomStateResult = (RoomStateResult) value;
                int defaultIndex = OrderSummaryListFragment.DEFAULT_INDEX;
                OrderSummaryListBinding binding = orderSummaryListFragment.binding;
                // While the binding is null, each emission is dropped with no view change.
                if (binding != null) {
                    if (roomStateResult instanceof LoadingState) {
                        binding.showMoreButton.setState(LoadState.LOADING);
                        // Shimmer replaces the list only for the first page (offset 0). On later
                        // pages only the show-more button shows loading and the list stays
                        // visible.
                        if (orderSummaryListFragment.getListViewModel().offset == 0) {
                            ShimmerFrameLayout shimmerFrameLayout = orderSummaryListFragment.binding.orderSummaryListShimmerContainer;
                            ViewUtils.show(shimmerFrameLayout);
                            ShimmerFrameLayout shimmerFrameLayout2 = orderSummaryListFragment.binding.orderSummaryListShimmerContainer;
                            // A zero duration makes the shimmer appear at once rather than animate
                            // in.
                            ViewUtils.fadeIn(shimmerFrameLayout2, 0L);
                            RecyclerView recyclerView = orderSummaryListFragment.binding.recyclerView;
                            ViewUtils.hide(recyclerView);
                            StateLayout stateLayout = orderSummaryListFragment.binding.orderSummaryStateLayoutFragment;
                            ViewUtils.hide(stateLayout);
                            return;
                        }
                        return;
                    }
                    if (roomStateResult instanceof SuccessState) {
                        List list = (List) ((SuccessState) roomStateResult).getResult();
                        boolean isLoadingMore = orderSummaryListFragment.isLoadingMore;
                        // Paging restarts at offset 0 unless this result answers a load-more
                        // request.
                        if (!isLoadingMore) {
                            orderSummaryListFragment.getListViewModel().offset = 0;
                        }
                        RecyclerView recyclerView2 = orderSummaryListFragment.binding.recyclerView;
                        ViewUtils.show(recyclerView2);
                        ShimmerFrameLayout shimmerFrameLayout3 = orderSummaryListFragment.binding.orderSummaryListShimmerContainer;
                        ViewUtils.fadeOut(shimmerFrameLayout3, 400L);
                        StateLayout stateLayout2 = orderSummaryListFragment.binding.orderSummaryStateLayoutFragment;
                        ViewUtils.hide(stateLayout2);
                        OrdersListAdapter ordersListAdapter = orderSummaryListFragment.orderListAdapter;
                        // isLoadingMore is read before it is cleared below, so the adapter still
                        // learns whether this page came from a load-more.
                        ordersListAdapter.submitOrders(list, isLoadingMore);
                        // Posted to the RecyclerView's queue, so it runs after this handler
                        // returns, not inside it.
                        orderSummaryListFragment.binding.recyclerView.post(new DeferredTaskRunnable(0, orderSummaryListFragment));
                        // savedState is used once and then cleared, so later results don't reapply
                        // an old position.
                        if (orderSummaryListFragment.getListViewModel().savedState != null) {
                            LinearLayoutManager linearLayoutManager = orderSummaryListFragment.linearLayoutManager;
                            linearLayoutManager.f0(orderSummaryListFragment.getListViewModel().savedState);
                            orderSummaryListFragment.getListViewModel().savedState = null;
                        }
                        // showGoUpButton is one-shot. It is applied only when set (0 is VISIBLE, 8
                        // is GONE) and cleared on every success.
                        Boolean showGoUpButton = orderSummaryListFragment.getListViewModel().showGoUpButton;
                        if (showGoUpButton != null) {
                            orderSummaryListFragment.binding.goUpButton.setVisibility(showGoUpButton.booleanValue() ? 0 : 8);
                        }
                        orderSummaryListFragment.getListViewModel().showGoUpButton = null;
                        OrderSummaryListBinding binding2 = orderSummaryListFragment.binding;
                        // The action button is enabled only when the delivered list has items.
                        binding2.actionButton.setEnabled(!list.isEmpty());
                        // Cleared last, so the next result counts as a fresh load unless a
                        // load-more sets the flag again.
                        orderSummaryListFragment.isLoadingMore = false;
                        return;
                    }
                    // Empty result: the state layout replaces the list, the shimmer fades out over
                    // 400 ms and the go-up button fades over 250 ms.
                    if (roomStateResult instanceof EmptyState) {
                        StateLayout stateLayout3 = binding.stateLayout;
                        ViewUtils.show(stateLayout3);
                        RecyclerView recyclerView3 = orderSummaryListFragment.binding.recyclerView;
                        ViewUtils.hide(recyclerView3);
                        ShimmerFrameLayout shimmerFrameLayout4 = orderSummaryListFragment.binding.orderSummaryListShimmerContainer;
                        ViewUtils.fadeOut(shimmerFrameLayout4, 400L);
                        ImageButton imageButton = orderSummaryListFragment.binding.goUpButton;
                        ViewFader.fade(imageButton, false, 250L);
                        orderSummaryListFragment.getFilterViewModel().updateFilterIconEvent.m(Boolean.TRUE);
                        return;
                    }
                    // Any other RoomStateResult leaves the views unchanged.
                    return;
                }
                return;
        }
    }
}
