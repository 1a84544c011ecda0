/*
 * Reacts to view-state emissions for the check-in button and the order summary list, choosing the
 * branch by the kind fixed at construction. Kind 0 ignores the value and asks the check-in
 * fragment whether check-in may proceed with no visit in progress. Any other kind maps a
 * RoomStateResult onto the summary's list, shimmer, state layout and show-more button. Nothing is
 * updated while the binding is null.
 */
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
                // This runs again on every emission, and the value serves only as a trigger.
                checkInButtonFragment.checkCanProceedCheckInNoOnGoingVisits();
                return;
            default:
                OrderSummaryListFragment orderSummaryListFragment = (OrderSummaryListFragment) fragment;
                RoomStateResult roomStateResult = (RoomStateResult) value;
                OrderSummaryListBinding binding = orderSummaryListFragment.binding;
                // A null binding, for example after the fragment's view is gone, skips the update
                // entirely.
                if (binding != null) {
                    if (roomStateResult instanceof LoadingState) {
                        // Loading sets only the show-more button's state and returns, leaving the
                        // list and the shimmer as they are.
                        binding.showMoreButton.setState(LoadState.LOADING);
                        // Reduced: the shimmer for the first page read a paging offset that
                        // OrderSummaryListFragment and its view model don't hold.
                        return;
                    }
                    // Reduced: this fragment has no load-more flag, go-up flag, action button or
                    // reachable adapter, layout manager and view models; only its views are set.
                    if (roomStateResult instanceof SuccessState) {
                        RecyclerView recyclerView2 = orderSummaryListFragment.binding.orderSummaryList;
                        ViewUtils.show(recyclerView2);
                        ShimmerFrameLayout shimmerFrameLayout3 = orderSummaryListFragment.binding.shimmerContainer;
                        // The shimmer is handed to fadeOut with 400 ms rather than hidden
                        // outright, while the list is shown at once.
                        ViewUtils.fadeOut(shimmerFrameLayout3, 400L);
                        StateLayout stateLayout2 = orderSummaryListFragment.binding.stateLayout;
                        ViewUtils.hide(stateLayout2);
                        // Posting to the list defers DeferredTaskRunnable with kind 0 until after
                        // this callback returns on the UI thread, by which time the list has been
                        // made visible above.
                        orderSummaryListFragment.binding.orderSummaryList.post(new DeferredTaskRunnable(0, orderSummaryListFragment));
                        return;
                    }
                    if (roomStateResult instanceof EmptyState) {
                        StateLayout stateLayout3 = binding.stateLayout;
                        ViewUtils.show(stateLayout3);
                        RecyclerView recyclerView3 = orderSummaryListFragment.binding.orderSummaryList;
                        ViewUtils.hide(recyclerView3);
                        ShimmerFrameLayout shimmerFrameLayout4 = orderSummaryListFragment.binding.shimmerContainer;
                        ViewUtils.fadeOut(shimmerFrameLayout4, 400L);
                        ImageButton imageButton = orderSummaryListFragment.binding.goUpButton;
                        // The go-up button is passed to ViewFader.fade with false and 250 ms while
                        // the empty state replaces the list.
                        ViewFader.fade(imageButton, false, 250L);
                        return;
                    }
                    // Any other result leaves the views unchanged.
                    return;
                }
                return;
        }
    }
}
