/*
 * Observer that chooses its reaction by tag. Tag 0 applies or clears an order summary filter, tag
 * 1 shows a loading shimmer on the orders list, and tag 2 reloads KPI types. Any other tag turns a
 * visit control on or off based on GPS and range. The tag fixes the payload type: a filter model
 * for tag 0, a Boolean for tag 1 and the default tag, and any value for tag 2.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryListFragment;
import com.priratra.ontap.orders.views.OrdersListFragment;
import com.priratra.ontap.profile.views.activity.DordeRiaActivity;
import com.priratra.ontap.visit.justification.VisitDefaultContentFragment;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.helpers.LocationViewUtils;
import app.orders5.OrderSummaryFilterAppliedModel;
import app.profile.DordeRiaViewModel;
import orders.summary.viewmodel.OrderSummaryListViewModel;
import databinding.OrdersListBinding;
import views.ViewUtils;

public final class OrderFilterShimmerKpiTypesOrRangeObserver implements Observer<Object> {

    public final int tag;
    public final Object target;

    public OrderFilterShimmerKpiTypesOrRangeObserver(int fragmentType, Object fragment) {
        tag = fragmentType;
        target = fragment;
    }

    @Override
    public void onChanged(Object value) {
        switch (tag) {
            case 0 -> {
                OrderSummaryListFragment fragment = (OrderSummaryListFragment) target;
                OrderSummaryFilterAppliedModel filter = (OrderSummaryFilterAppliedModel) value;
                // A filter for a different summary type is ignored by this fragment.
                if (fragment.getOrderSummaryType() == filter.getOrderSummaryType()) {
                    if (filter.isFiltered()) {
                        // The page is reset to 0 before the filter is applied. Without this,
                        // filtered results would continue from the page reached by earlier
                        // load-more clicks, which add 20 each time.
                        fragment.getListViewModel().setPage(0);
                        fragment.getListViewModel().applyFilter(filter);
                        fragment.binding.filterButton.setEnabled(true);
                        fragment.updateFilterIcon(true);
                    } else {
                        // Clearing the filter reloads the default list but does not reset the page
                        // here.
                        OrderSummaryListViewModel vm = fragment.getListViewModel();
                        vm.getDefaultOrdersList();
                        fragment.updateFilterIcon(false);
                    }
                }
            }
            case 1 -> {
                OrdersListFragment orderList = (OrdersListFragment) target;
                // Unboxing throws NullPointerException if null is posted.
                boolean loading = (boolean) value;
                // Only true is handled; a false value changes nothing here.
                if (loading) {
                    final OrdersListBinding ordersListBinding = orderList.binding;
                    final ShimmerFrameLayout firstOrderShimmer = ordersListBinding.orderShimmer;
                    ViewUtils.show(firstOrderShimmer);
                    // The shimmer is started, and the titles, lists and state views of both order
                    // lists are hidden, so only the placeholder remains.
                    orderList.binding.orderShimmer.startShimmer();
                    ViewUtils.hide(orderList.binding.firstOrdersListTitle);
                    ViewUtils.hide(orderList.binding.recyclerviewFirstOrdersList);
                    ViewUtils.hide(orderList.binding.firstOrdersState);
                    ViewUtils.hide(orderList.binding.secondOrdersListTitle);
                    ViewUtils.hide(orderList.binding.recyclerviewSecondOrdersList);
                    ViewUtils.hide(orderList.binding.secondOrdersState);
                }
            }
            case 2 -> {
                DordeRiaActivity dordeRiaActivity = (DordeRiaActivity) target;
                DordeRiaViewModel vm = dordeRiaActivity.getProfileViewModel();
                // Each change starts a fresh load of the KPI types in the view model's scope,
                // whatever the value is.
                vm.getTypes();
            }
            default -> {
                VisitDefaultContentFragment fragment = (VisitDefaultContentFragment) target;
                Boolean isOutOfRange = (Boolean) value;

                var vm = fragment.getVisitViewModel();
                var ctx = fragment.requireContext();
                // check whether GPS is enabled
                boolean isGPSEnabled = LocationViewUtils.isGpsEnabled(ctx);

                // The state is true only when GPS is on and the visit is in range. GPS on with out
                // of range, or GPS off with any range, both give false. A null range value throws
                // only when GPS is on.
                if (isGPSEnabled) {
                    if (isOutOfRange) {
                        fragment.setGardeRexState(false);
                    } else {
                        fragment.setGardeRexState(true);
                    }
                } else {
                    fragment.setGardeRexState(false);
                }
            }
        }
    }

}
