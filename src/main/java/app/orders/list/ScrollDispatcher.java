/*
 * Turns NestedScrollView offsets into analytics events, for either an orders list screen (kind 0)
 * or a coverage screen (any other kind). Both branches detect the bottom by comparing the new
 * vertical offset with the child's measured height minus the view's measured height. The orders
 * branch also sends a one-time event on the first scroll away from the top, guarded by the view
 * model's isFirstLoad flag, and a return to offset 0 rearms that flag.
 */
package app.orders.list;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.tasks.coverage.CoverageViewModel;
import app.visit2.VisitModel;

import com.priratra.ontap.orders.views.OrdersListFragment;
import com.priratra.ontap.tasks.coverage.view.CoverageActivity;

import kotlin.jvm.internal.Intrinsics;

import app.di.CoroutineScopes;

public final class ScrollDispatcher implements NestedScrollView.OnScrollChangeListener {
    /**
     * Chooses between the orders branch (0) and the coverage branch (anything else).
     */
    public final int kind;
    public final Object target;

    public ScrollDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i, int oldScrollX, int oldScrollY) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                OrdersListFragment ordersListFragment = (OrdersListFragment) obj;
                Intrinsics.checkNotNullParameter(ordersListFragment, "this$0");
                Intrinsics.checkNotNullParameter(nestedScrollView, "view");
                // Example: with a child 2400 px tall inside a 1000 px view, the bottom is reached
                // when i is exactly 1400. A scroll view with no child never counts as being at the
                // bottom.
                View childAt = nestedScrollView.getChildAt(0);
                // Scrolled to the very bottom of the content
                if (childAt != null && i == childAt.getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    OrdersListViewModel ordersListViewModel = ordersListFragment.ordersListViewModel;
                    if (ordersListViewModel != null) {
                        VisitModel visit = ordersListFragment.getVisitModel();
                        // Fires the fully-viewed event with the current visit, launched in the
                        // scope obtained for the view model rather than run inline.
                        CoroutineScopes.launch(CoroutineScopes.viewModelScope(ordersListViewModel), new FullyViewedAnalytics(ordersListViewModel, visit));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ordersListViewModel");
                        throw null;
                    }
                }
                // This check is separate from the bottom test above, so a single scroll event can
                // send both events. For offsets 0, 50 and 120 in turn, the history-viewed event is
                // sent once, at 50, and isFirstLoad is then cleared.
                if (i > 0) {
                    OrdersListViewModel ordersListViewModel2 = ordersListFragment.ordersListViewModel;
                    if (ordersListViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ordersListViewModel");
                        throw null;
                    } else if (ordersListViewModel2.isFirstLoad) {
                        ordersListViewModel2.isFirstLoad = false;
                        VisitModel visit2 = ordersListFragment.getVisitModel();
                        CoroutineScopes.launch(CoroutineScopes.viewModelScope(ordersListViewModel2), new SendAnalyticsHistoryViewed(ordersListViewModel2, visit2));
                    }
                }
                // A return to the very top sets the flag again, so the next scroll down sends the
                // history-viewed event again.
                if (i == 0) {
                    OrdersListViewModel ordersListViewModel3 = ordersListFragment.ordersListViewModel;
                    if (ordersListViewModel3 != null) {
                        ordersListViewModel3.isFirstLoad = true;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("ordersListViewModel");
                    throw null;
                }
                return;
            default:
                CoverageActivity coverageActivity = (CoverageActivity) obj;
                Intrinsics.checkNotNullParameter(coverageActivity, "this$0");
                Intrinsics.checkNotNullParameter(nestedScrollView, "view");
                View childAt2 = nestedScrollView.getChildAt(0);
                // Same exact-bottom test as the orders branch. When it is met, the coverage task
                // list is reported as fully viewed, using the items, visit id and counts the view
                // model holds at that moment.
                if (childAt2 != null && i == childAt2.getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    CoverageViewModel coverageViewModel = coverageActivity.viewModel;
                    if (coverageViewModel != null) {
                        coverageViewModel.taskAnalyticsEvents.trackCoverageTasksListFullyViewed(coverageViewModel.getTasksItems(), coverageActivity.getVisitId(), coverageViewModel.getTotalCount(), coverageViewModel.getOpenSponsoredCount(), coverageViewModel.getValidSponsoredCount(), coverageViewModel.getValidCount());
                        return;
                    }
                    // Only a scroll that reaches the bottom reads the view model, so a missing
                    // view model throws only at the bottom.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
        }
    }
}
