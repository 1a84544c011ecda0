/*
 * Handles clicks for four screens, chosen by kind. On the order summary list it smoothly scrolls
 * to the top and sets the filter loading state to true; on order details it asks the hosting
 * PocOrderActivity to go back or finish. On the details screen it copies the digits of the
 * displayed tax id to the clipboard and records a copy event when an account is known. On the
 * support section it opens ContactUsActivity and then reads the section state and feature flag
 * from the view model.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.priratra.beesforce.R;
import com.priratra.ontap.datasource.account.model.AccountModel;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryListFragment;
import com.priratra.ontap.orders.views.OrdersDetailsFragment;
import com.priratra.ontap.orders.views.PocOrderActivity;
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;
import com.dranero.android.crs.features.section.ui.ContactUsActivity;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionBEESFragment;

import kotlin.jvm.internal.Intrinsics;
import databinding.OrderSummaryListBinding;
import databinding.FragmentPocProfileDetailsBinding;
import galribex.view.GalriBexDetailsViewModel;
import app.support4.MyRequestsLinkState;
import app.ui2.StringMasksKt;

/**
 * kind 0 expects an OrderSummaryListFragment, 1 an OrdersDetailsFragment and 2 an
 * OldGalriBexDetailsFragment. Any other kind expects a CustomerSupportSectionBEESFragment. A
 * mismatch throws ClassCastException.
 */
public final class OrderFragmentClickListener implements View.OnClickListener {
    /**
     * Cast on each click to the type kind requires.
     */
    public final Fragment fragment;
    /**
     * 0, 1 and 2 are matched exactly; every other value takes the support branch.
     */
    public final int kind;

    public OrderFragmentClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int ignored;
        int kind = this.kind;
        // Stays null unless the host activity is a PocOrderActivity; in that case the details
        // branch does nothing.
        PocOrderActivity pocOrderActivity = null;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                OrderSummaryListFragment orderSummaryListFragment = (OrderSummaryListFragment) fragment;
                ignored = OrderSummaryListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(orderSummaryListFragment, "this$0");
                OrderSummaryListBinding orderSummaryListBinding = orderSummaryListFragment.binding;
                Intrinsics.checkNotNull(orderSummaryListBinding);
                // The scroll starts first and loading is set after it; setValue is synchronous, so
                // loading observers run before this method returns.
                orderSummaryListBinding.orderSummaryList.smoothScrollToPosition(0);
                orderSummaryListFragment.getFilterViewModel().getLoadingState().setValue(Boolean.TRUE);
                return;
            case 1:
                OrdersDetailsFragment ordersDetailsFragment = (OrdersDetailsFragment) fragment;
                ignored = OrdersDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(ordersDetailsFragment, "this$0");
                FragmentActivity activity = ordersDetailsFragment.getActivity();
                // instanceof is false for a null activity, so a detached fragment also does
                // nothing here.
                if (activity instanceof PocOrderActivity) {
                    pocOrderActivity = (PocOrderActivity) activity;
                }
                if (pocOrderActivity != null) {
                    pocOrderActivity.navigateBackOrFinish();
                    return;
                }
                return;
            case 2:
                GalriBexDetailsFragment oldGalriBexDetailsFragment = (GalriBexDetailsFragment) fragment;
                ignored = GalriBexDetailsFragment.ZERO;
                Intrinsics.checkNotNullParameter(oldGalriBexDetailsFragment, "this$0");
                // Label for the clipboard entry.
                String string = oldGalriBexDetailsFragment.getString(R.string.tax_id);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tax_id)");
                FragmentPocProfileDetailsBinding contactInfoBinding = oldGalriBexDetailsFragment.binding;
                if (contactInfoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The clipboard gets the text from textViewCnpj with only its digits, not the
                // raw displayed text.
                String normalize = StringMasksKt.digitsOnly(contactInfoBinding.pocInfo.textViewCnpj.getText().toString());
                // Message passed as the third argument to copyToClipboard.
                String string2 = oldGalriBexDetailsFragment.getString(R.string.copy_tax_id);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.copy_tax_id)");
                // The copy happens before the view model check. If galriBexViewModel is unset,
                // the copy is already done when UninitializedPropertyAccessException is thrown.
                oldGalriBexDetailsFragment.copyToClipboard(string, normalize, string2);
                GalriBexDetailsViewModel galriBexDetailsViewModel = oldGalriBexDetailsFragment.galriBexDetailsViewModel;
                if (galriBexDetailsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("galriBexDetailsViewModel");
                    throw null;
                }
                // The copy event is recorded only when an account is loaded; the copy itself has
                // already happened either way.
                AccountModel accountModel = galriBexDetailsViewModel.account;
                if (accountModel != null) {
                    galriBexDetailsViewModel.galriBexSeeMoreAnalytics.trackTaxIdCopy(accountModel, galriBexDetailsViewModel.pocId);
                    return;
                }
                return;
            default:
                CustomerSupportSectionBEESFragment customerSupportSectionBEESFragment = (CustomerSupportSectionBEESFragment) fragment;
                ignored = CustomerSupportSectionBEESFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(customerSupportSectionBEESFragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is not attached;
                // the launch is requested before the view model is read.
                customerSupportSectionBEESFragment.startActivity(new Intent(customerSupportSectionBEESFragment.requireActivity(), ContactUsActivity.class));
                // Both reads come after the launch, so an exception from getViewModel surfaces
                // only after ContactUsActivity has been requested.
                MyRequestsLinkState myRequestsLinkState = customerSupportSectionBEESFragment.getViewModel().getSectionStateView().getValue();
                boolean enabled = customerSupportSectionBEESFragment.getViewModel().isFeatureEnabled();
                return;
        }
    }
}
