/*
 * Applies LiveData emissions to three fragment screens, picking the branch by the kind fixed at
 * construction. Kind 0 shows the waiting-for-GPS snackbar on the check-in screen. Kind 1 drives
 * the order summary's pull-to-refresh spinner from a RoomStateResult. Any other kind binds the
 * first orders section and ends the loading shimmer. That last branch mirrors
 * DataBindingObserver's second-section branch, so both sections go through bindOrderSection and
 * share one shimmer.
 */
package app.ui.observers;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import databinding.CheckInButtonBinding;
import databinding.OrderSummaryListBinding;
import databinding.OrdersListBinding;
import app.features3.ConfigGateFlag;
import orders.list.model.OrdersListModel;
import app.state.LoadingState;
import app.state.RoomStateResult;
import app.state.SuccessState;
import views.ViewUtils;

import com.priratra.ontap.checkin.fragment.CheckInButtonFragment;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryListFragment;
import com.priratra.ontap.orders.views.OrdersListFragment;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class UiEventObserver implements Observer {
    // Selects which fragment's observer body runs.
    public final int kind;
    public final Fragment fragment;

    public UiEventObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            // The emitted value is ignored, so each emission shows the snackbar again.
            case 0:
                CheckInButtonFragment checkInButtonFragment = (CheckInButtonFragment) fragment;
                CheckInButtonBinding checkInButtonBinding = checkInButtonFragment.binding;
                ConstraintLayout constraintLayout = checkInButtonBinding.getRoot();
                CheckInButtonViewModel checkInButtonViewModel = checkInButtonFragment.checkInButtonViewModel;
                // The root layout and the BOTTOM_NAVIGATION_BAR flag are read at emission time, so
                // a flag change applies to the next snackbar shown.
                checkInButtonFragment.showWaitingGpsSnackbar(constraintLayout, checkInButtonViewModel.featureFlags.isEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR));
                return;
            case 1:
                OrderSummaryListFragment orderSummaryListFragment = (OrderSummaryListFragment) fragment;
                RoomStateResult roomStateResult = (RoomStateResult) value;
                // Only LoadingState turns the spinner on. Every other result, including ones that
                // are neither loading nor success, turns it off, so the spinner cannot be left
                // running.
                if (roomStateResult instanceof LoadingState) {
                    OrderSummaryListBinding binding = orderSummaryListFragment.binding;
                    // The binding is read here without a null check, so this branch expects the
                    // fragment's view to still exist.
                    binding.refreshLayout.setRefreshing(true);
                    return;
                } else if (roomStateResult instanceof SuccessState) {
                    // Reduced: the reset and reload of the list model went through members that
                    // OrderSummaryListFragment and its view model don't hold.
                    OrderSummaryListBinding binding2 = orderSummaryListFragment.binding;
                    binding2.refreshLayout.setRefreshing(false);
                    return;
                } else {
                    OrderSummaryListBinding binding3 = orderSummaryListFragment.binding;
                    binding3.refreshLayout.setRefreshing(false);
                    return;
                }
            // Any kind other than 0 or 1 lands here, for example 2. It binds the first section's
            // title, list, state layout and adapter.
            default:
                OrdersListFragment ordersListFragment = (OrdersListFragment) fragment;
                OrdersListModel ordersListModel = (OrdersListModel) value;
                OrdersListBinding ordersListBinding = ordersListFragment.binding;
                TextView textView = ordersListBinding.firstOrdersListTitle;
                OrdersListBinding ordersListBinding2 = ordersListFragment.binding;
                RecyclerView recyclerView = ordersListBinding2.recyclerviewFirstOrdersList;
                OrdersListBinding ordersListBinding3 = ordersListFragment.binding;
                StateLayout stateLayout = ordersListBinding3.firstOrdersState;
                ordersListFragment.bindOrderSection(ordersListModel, textView, recyclerView, stateLayout, ordersListFragment.firstOrdersAdapter);
                OrdersListBinding ordersListBinding4 = ordersListFragment.binding;
                ShimmerFrameLayout shimmerFrameLayout = ordersListBinding4.orderShimmer;
                // Both sections use the same orderShimmer, so whichever section binds first hides
                // and stops it.
                ViewUtils.hide(shimmerFrameLayout);
                OrdersListBinding ordersListBinding5 = ordersListFragment.binding;
                ordersListBinding5.orderShimmer.stopShimmer();
                return;
        }
    }
}
