/*
 * Handles a click in one of three ways, chosen by the kind given at construction, and casts the
 * stored fragment on each click. Kind 0 leaves an orders detail screen, either by popping the
 * navigation back stack or by showing a sheet, depending on a boolean argument. Kind 1 copies the
 * tax id shown on a contact card, passed through digitsOnly, and then records an analytics event.
 * Any other kind opens the customer support section. All state is read from the fragment at the
 * moment the click arrives.
 */
package app.orders.list;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.compose.NavigationUtilsKt;
import app.ui2.StringMasksKt;
import app.routeoverview.navigation.SheetNavigator;
import databinding.FragmentPocProfileDetailsBinding;

import com.priratra.beesforce.R;
import com.priratra.ontap.datasource.account.model.AccountModel;
import com.priratra.ontap.orders.views.OrdersDetailsFragment;
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionBEESFragment;

import feature.FeatureIntentExtras;

import kotlin.jvm.internal.Intrinsics;

import galribex.view.GalriBexDetailsViewModel;

import timber.log.Timber;

/**
 * kind 0 targets OrdersDetailsFragment, 1 targets OldGalriBexDetailsFragment, and any other
 * value targets CustomerSupportSectionBEESFragment. A mismatched fragment throws
 * ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Typed only as Fragment, so each branch casts it to the concrete screen it expects.
     */
    public final Fragment fragment;
    public final int kind;

    public ActionClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Stays false when the fragment has no arguments bundle or the bundle has no
        // USING_NAVIGATION key, so those cases take the sheet path.
        boolean usingNavigation = false;
        switch (this.kind) {
            case 0:
                OrdersDetailsFragment ordersDetailsFragment = (OrdersDetailsFragment) this.fragment;
                Intrinsics.checkNotNullParameter(ordersDetailsFragment, "this$0");
                BaseBundle arguments = ordersDetailsFragment.getArguments();
                if (arguments != null) {
                    usingNavigation = arguments.getBoolean("USING_NAVIGATION");
                }
                // True pops the navigation back stack. False casts the fragment's dependency to
                // SheetNavigator and shows a sheet through the hosting activity's fragment
                // manager; requireActivity throws if the fragment is detached.
                if (usingNavigation) {
                    NavigationUtilsKt.findNavController(ordersDetailsFragment).popBackStack();
                    return;
                } else {
                    ((SheetNavigator) ordersDetailsFragment.getDependency()).showSheetSimple(ordersDetailsFragment.requireActivity().getSupportFragmentManager());
                    return;
                }
            case 1:
                GalriBexDetailsFragment oldGalriBexDetailsFragment = (GalriBexDetailsFragment) this.fragment;
                Intrinsics.checkNotNullParameter(oldGalriBexDetailsFragment, "this$0");
                String string = oldGalriBexDetailsFragment.getString(R.string.tax_id);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tax_id)");
                FragmentPocProfileDetailsBinding contactInfoBinding = oldGalriBexDetailsFragment.binding;
                if (contactInfoBinding != null) {
                    // The displayed text goes through digitsOnly before it is copied, so the
                    // clipboard receives that result rather than the text exactly as shown.
                    String normalize = StringMasksKt.digitsOnly(contactInfoBinding.pocInfo.textViewCnpj.getText().toString());
                    String string2 = oldGalriBexDetailsFragment.getString(R.string.tax_id_copy);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.copy_tax_id)");
                    // The copy runs before the view model check below, so a missing view model
                    // still throws, but only after copyToClipboard has already run.
                    oldGalriBexDetailsFragment.copyToClipboard(string, normalize, string2);
                    GalriBexDetailsViewModel galriBexDetailsViewModel = oldGalriBexDetailsFragment.galriBexDetailsViewModel;
                    if (galriBexDetailsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("galriBexDetailsViewModel");
                        throw null;
                    }
                    AccountModel accountModel = galriBexDetailsViewModel.account;
                    // The tax-id copy event is tracked only when the view model holds an account,
                    // sent together with its pocId; with no account the copy stands and no event
                    // is sent.
                    if (accountModel != null) {
                        galriBexDetailsViewModel.galriBexSeeMoreAnalytics.trackTaxIdCopy(accountModel, galriBexDetailsViewModel.pocId);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                CustomerSupportSectionBEESFragment customerSupportSectionBEESFragment = (CustomerSupportSectionBEESFragment) this.fragment;
                Intrinsics.checkNotNullParameter(customerSupportSectionBEESFragment, "this$0");
                Context requireContext = customerSupportSectionBEESFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Same launch path as the customer support branch in ActionClickDispatcher, except
                // that the first extras argument is 1 instead of 2.
                FeatureIntentExtras featureIntentExtras = new FeatureIntentExtras(1, "", false);
                try {
                    Intent intent = new Intent(requireContext, CustomerSupportSectionActivity.class);
                    featureIntentExtras.invoke(intent);
                    intent.setFlags(268435456);
                    requireContext.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Timber.e(e);
                    return;
                }
        }
    }
}
