/*
 * Dispatches LiveData emissions for four fragment screens, using the kind fixed at construction.
 * Kind 0 opens galriBex for a check-in. Kind 1 toggles the order summary's show-more button. Kind
 * 2 shows the orders list's empty state. Any other kind checks the emitted location against the
 * fragment's stored location. Each branch casts the fragment and the value itself, so the kind
 * must match the fragment type passed in.
 */
package app.ui.observers;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import analytics.BdrClientsTracker;
import databinding.OrdersListBinding;
import emptystate.EmptyStateModel;
import app.visit5.VisitViewModel;

import com.priratra.beesforce.R;
import com.priratra.ontap.checkin.fragment.CheckInButtonFragment;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryListFragment;
import com.priratra.ontap.orders.views.OrdersListFragment;
import com.priratra.ontap.visit.justification.VisitDefaultContentFragment;
import com.google.android.gms.maps.model.LatLng;

public final class ResultObserver implements Observer {
    // Selects which fragment's observer body runs.
    public final int kind;
    public final Fragment fragment;

    public ResultObserver(Fragment fragment, int kind) {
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
                String str = (String) value;
                // The tracker is read from the fragment's lazy holder and then cast, so that
                // holder must yield a BdrClientsTracker.
                BdrClientsTracker priroRexTracker = (BdrClientsTracker) checkInButtonFragment.serviceLazy.getValue();
                Context requireContext = checkInButtonFragment.requireContext();
                ActivityResultLauncher<Intent> galriBexLauncher = checkInButtonFragment.galriBexLauncher;
                CheckInButtonViewModel checkInButtonViewModel = checkInButtonFragment.checkInButtonViewModel;
                // The String value is passed to openGalriBex with the fragment's launcher, so
                // the profile's result returns to this fragment. The view model's checkInSource is
                // passed along.
                priroRexTracker.openGalriBex(requireContext, str, galriBexLauncher, checkInButtonViewModel.checkInSource);
                return;
            case 1:
                OrderSummaryListFragment orderSummaryListFragment = (OrderSummaryListFragment) fragment;
                Boolean showMore = (Boolean) value;
                View view = orderSummaryListFragment.binding.showMoreButton;
                // 0 and 8 are View.VISIBLE and View.GONE. True shows the button, and false removes
                // it from the layout.
                view.setVisibility(showMore.booleanValue() ? 0 : 8);
                return;
            case 2:
                OrdersListFragment ordersListFragment = (OrdersListFragment) fragment;
                Context context = ordersListFragment.getContext();
                // getContext returns null once the fragment is detached. In that case the text
                // falls back to an empty string rather than failing.
                String string = context == null ? null : context.getString(R.string.no_orders_found);
                if (string == null) {
                    string = "";
                }
                // A new model is built on each emission, so repeated emissions rebuild and reapply
                // the same state.
                EmptyStateModel emptyStateModel = new emptystate.EmptyState(string, R.drawable.uitoolkit_coming_soon_element, null);
                OrdersListBinding ordersListBinding = ordersListFragment.binding;
                // The emitted value is ignored. The empty-state model is set on the layout before
                // showNoOrdersState runs.
                ordersListBinding.noOrdersState.setState(emptyStateModel);
                ordersListFragment.showNoOrdersState();
                return;
            default:
                VisitDefaultContentFragment visitDefaultContentFragment = (VisitDefaultContentFragment) fragment;
                Location location = (Location) value;
                VisitViewModel visitViewModel = visitDefaultContentFragment.getVisitViewModel();
                // The fragment's stored location is cast to LatLng, so getLocation must return
                // one. The emitted Location is the current fix that is compared against it.
                visitViewModel.checkLocationInRange(location, (LatLng) visitDefaultContentFragment.getLocation());
                return;
        }
    }
}
