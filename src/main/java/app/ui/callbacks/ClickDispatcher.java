/*
 * Click listener shared by two fragments, with kind picking the branch: 0 clears the order summary
 * search text and returns the pager to its first page, and any other kind opens maps for the
 * account held by GalriBexDetailsFragment.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.priratra.ontap.datasource.account.model.AccountModel;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchFragment;
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;

import app.maps.MapsKt;
import databinding.OrderSummarySearchBinding;
import callbacks2.LocationCallback;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which fragment's click logic runs.
    public final int kind;
    public final Fragment fragment;

    public ClickDispatcher(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0: {
                OrderSummarySearchFragment searchFragment = (OrderSummarySearchFragment) fragment;
                OrderSummarySearchBinding binding = searchFragment.getBinding();
                // The text is cleared before the page resets; both go through getBinding, so the
                // fragment's view must exist when the click arrives.
                binding.toolbar.ordersSearchEditText.setText("");
                OrderSummarySearchBinding binding2 = searchFragment.getBinding();
                binding2.viewPager.setCurrentItem(0);
                return;
            }
            default: {
                GalriBexDetailsFragment galriBexDetailsFragment = (GalriBexDetailsFragment) fragment;
                LocationCallback trackingService = galriBexDetailsFragment.getTrackingService();
                AccountModel accountModel = galriBexDetailsFragment.getAccountModel();
                // Coordinates are boxed so that a missing account passes null instead of 0.0; for
                // example, with no account openMaps receives null for both.
                Double longitude = accountModel == null ? null : Double.valueOf(accountModel.getLongitude());
                AccountModel accountModel2 = galriBexDetailsFragment.getAccountModel();
                // Longitude is passed before latitude.
                MapsKt.openMaps(galriBexDetailsFragment, trackingService, longitude,
                        accountModel2 != null ? Double.valueOf(accountModel2.getLatitude()) : null, view);
                return;
            }
        }
    }
}
