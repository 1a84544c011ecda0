/*
 * Handles clicks for four screens, chosen by kind, against a fragment fixed at construction. On
 * the order search list it advances the page counter of the shown summary type by 20 and, when a
 * search query exists, re-posts the order type and re-runs the query. On the details screen it
 * flips the isLoading flag, and on the coins screen it jumps the coins list to the top. On the map
 * it re-publishes the current location and calls updateMapState(false). Every branch returns after
 * its own work, and the clicked view is not read.
 */
package app.ui.callbacks;

import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import source.CheckInSource;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchListFragment;
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;
import com.priratra.ontap.profile.views.fragments.CoinsFragment;
import com.priratra.ontap.visit.map.MapFragment;

import kotlin.jvm.internal.Intrinsics;
import app.orders5.OrderSummaryType;
import orders.summary.viewmodel.OrderSummarySearchViewModel;
import galribex.view.GalriBexDetailsViewModel;
import com.priratra.beesforce.databinding.FragmentCoinsBinding;
import app.visit5.VisitViewModel;

/**
 * kind 0 expects an OrderSummarySearchListFragment, 1 a GalriBexDetailsFragment and 2 a
 * CoinsFragment. Any other kind expects a MapFragment. A mismatch throws ClassCastException.
 */
public final class FragmentActionClickListener implements View.OnClickListener {
    /**
     * Cast on each click to the type kind requires, not at construction.
     */
    public final Fragment fragment;
    /**
     * 0, 1 and 2 are matched exactly; every other value takes the map branch.
     */
    public final int kind;

    public FragmentActionClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int ignored;
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                OrderSummarySearchListFragment orderSummarySearchListFragment = (OrderSummarySearchListFragment) fragment;
                ignored = OrderSummarySearchListFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(orderSummarySearchListFragment, "this$0");
                OrderSummarySearchViewModel viewModel = orderSummarySearchListFragment.getViewModel();
                OrderSummaryType summaryType = orderSummarySearchListFragment.getSummaryType();
                // Calling getClass on the view model throws NullPointerException here if
                // getViewModel returned null, before any counter is read.
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(summaryType, "orderSummaryTypeValue");
                // Each listed type moves only its own counter by 20; for example, RECENT_ORDERS at
                // 40 becomes 60 while the other three stay put. Any other type changes no counter
                // but still reaches the query step.
                switch (summaryType) {
                    case ALL_ORDERS:
                        viewModel.setAllOrdersPage(viewModel.getAllOrdersPage() + 20);
                        break;
                    case RECENT_ORDERS:
                        viewModel.setRecentOrdersPage(viewModel.getRecentOrdersPage() + 20);
                        break;
                    case OUT_FOR_DELIVERY:
                        viewModel.setOutForDeliveryPage(viewModel.getOutForDeliveryPage() + 20);
                        break;
                    case COMPLETED_ORDERS:
                        viewModel.setCompletedOrdersPage(viewModel.getCompletedOrdersPage() + 20);
                        break;
                    default:
                        break;
                }
                // The counter is advanced before this check, so with no query value the page still
                // moves but no reload is requested.
                String query = viewModel.getSearchQuery().getValue();
                if (query != null) {
                    // postValue hands the type to the main thread for later delivery, while
                    // updateSearchQuery runs right away, so observers can see the new query before
                    // the new type.
                    viewModel.get_orderType().postValue(summaryType);
                    viewModel.updateSearchQuery(query);
                    return;
                }
                return;
            case 1:
                GalriBexDetailsFragment galriBexDetailsFragment = (GalriBexDetailsFragment) fragment;
                ignored = GalriBexDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(galriBexDetailsFragment, "this$0");
                GalriBexDetailsViewModel galriBexDetailsViewModel = galriBexDetailsFragment.galriBexDetailsViewModel;
                if (galriBexDetailsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("galriBexDetailsViewModel");
                    throw null;
                }
                MutableLiveData<Boolean> isLoading = galriBexDetailsViewModel.isLoading();
                Boolean loading = isLoading.getValue();
                // Flips the flag: true becomes false, false becomes true, and null stays null.
                isLoading.setValue(loading != null ? Boolean.valueOf(!loading.booleanValue()) : null);
                return;
            case 2:
                CoinsFragment coinsFragment = (CoinsFragment) fragment;
                Parcelable.Creator<CoinsFragment> creator = CoinsFragment.CREATOR;
                Intrinsics.checkNotNullParameter(coinsFragment, "this$0");
                FragmentCoinsBinding coinsBinding = coinsFragment.getViewBinding();
                Intrinsics.checkNotNull(coinsBinding);
                // Jumps straight to the first item without a scroll animation.
                coinsBinding.recyclerCoins.scrollToPosition(0);
                return;
            default:
                MapFragment mapFragment = (MapFragment) fragment;
                CheckInSource checkInSource = MapFragment.CHECK_IN_SOURCE;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                VisitViewModel visitViewModel = mapFragment.getVisitViewModel();
                // The current location, null included, is posted for later delivery on the main
                // thread.
                visitViewModel.getLocationLiveData().postValue(visitViewModel.getCurrentLocation().getValue());
                // Runs right away, before the posted location reaches its observers.
                mapFragment.updateMapState(false);
                return;
        }
    }
}
