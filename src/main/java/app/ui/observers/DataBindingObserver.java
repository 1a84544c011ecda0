/*
 * Routes LiveData emissions to one of three fragments, chosen by the kind given at construction.
 * Kind 0 enables or disables the check-in button. Kind 1 binds the second orders section and ends
 * the loading shimmer. Every other kind forwards a location to the visit view model. The fragment
 * is cast inside each branch, so a fragment that does not match its kind fails with a
 * ClassCastException on the first emission.
 */
package app.ui.observers;

import android.location.Location;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import databinding.CheckInButtonBinding;
import databinding.OrdersListBinding;
import orders.list.model.OrdersListModel;
import views.ViewUtils;
import app.visit5.VisitViewModel;

import com.priratra.ontap.checkin.fragment.CheckInButtonFragment;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.orders.views.OrdersListFragment;
import com.priratra.ontap.visit.justification.VisitDefaultContentFragment;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class DataBindingObserver implements Observer {
    // Selects which fragment's observer body runs.
    public final int kind;
    public final Fragment fragment;

    public DataBindingObserver(Fragment fragment, int kind) {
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
                Boolean enabled = (Boolean) value;
                CheckInButtonBinding checkInButtonBinding = checkInButtonFragment.binding;
                // A null Boolean emission would fail here on unboxing.
                checkInButtonBinding.button.setEnabled(enabled.booleanValue());
                return;
            case 1:
                OrdersListFragment ordersListFragment = (OrdersListFragment) fragment;
                OrdersListModel ordersListModel = (OrdersListModel) value;
                OrdersListBinding ordersListBinding = ordersListFragment.binding;
                TextView textView = ordersListBinding.secondOrdersListTitle;
                OrdersListBinding ordersListBinding2 = ordersListFragment.binding;
                RecyclerView recyclerView = ordersListBinding2.recyclerviewSecondOrdersList;
                OrdersListBinding ordersListBinding3 = ordersListFragment.binding;
                StateLayout stateLayout = ordersListBinding3.secondOrdersState;
                // The second section's views and the second adapter are passed here. The first
                // section is bound by the default branch of UiEventObserver.
                ordersListFragment.bindOrderSection(ordersListModel, textView, recyclerView, stateLayout, ordersListFragment.secondOrdersAdapter);
                OrdersListBinding ordersListBinding4 = ordersListFragment.binding;
                ShimmerFrameLayout shimmerFrameLayout = ordersListBinding4.orderShimmer;
                // The shimmer is hidden and stopped only after the section is bound, so the
                // placeholder stays up until data is in place.
                ViewUtils.hide(shimmerFrameLayout);
                OrdersListBinding ordersListBinding5 = ordersListFragment.binding;
                ordersListBinding5.orderShimmer.stopShimmer();
                return;
            // Any kind other than 0 or 1, for example 2 or -1, lands here.
            default:
                VisitDefaultContentFragment visitDefaultContentFragment = (VisitDefaultContentFragment) fragment;
                Location location = (Location) value;
                VisitViewModel visitViewModel = visitDefaultContentFragment.getVisitViewModel();
                visitViewModel.updateCurrentLocation(location);
                return;
        }
    }
}
