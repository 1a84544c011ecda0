/*
 * Dispatches each click on a fixed type code. 0 publishes the additional-contact role on a phones
 * bottom sheet's view model and dials the account's second additional phone. 1 runs a stored
 * no-argument Kotlin function, 2 dismisses an InformationView, and any other value opens the
 * customer support section. The target is stored as Object and cast per branch, so its class must
 * match the type given to the constructor, or the click throws ClassCastException.
 */
package galribex.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.contact.ContactRole;
import kotlin.jvm.functions.Function0;
import feature.FeatureIntentExtras;
import kotlin.jvm.internal.Intrinsics;
import app.support4.MyRequestsLinkState;
import com.priratra.ontap.datasource.account.model.AccountModel;
import com.priratra.ontap.galribex.galribex.view.MultiplePhonesBottomSheetFragment;
import com.dranero.android.crs.customview.InformationView;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionBEESFragment;

import timber.log.Timber;

public final class ContactClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 have their own branches. Every other value, negative ones included, takes
     * the support branch.
     */
    public final int type;
    public final Object target;

    public ContactClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                MultiplePhonesBottomSheetFragment fragment = (MultiplePhonesBottomSheetFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GalriBexSeeMoreViewModel galriBexSeeMoreViewModel = fragment.viewModel;
                // viewModel must be set before a click. If it is null the click throws
                // UninitializedPropertyAccessException before any role is published.
                if (galriBexSeeMoreViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ContactRole phoneType = ContactRole.ADDITIONAL_CONTACT;
                Intrinsics.checkNotNullParameter(phoneType, "phoneType");
                // The role is published before the phone lookup, so observers of sectionsLiveData
                // see ADDITIONAL_CONTACT even when no number is dialed.
                galriBexSeeMoreViewModel.sectionsLiveData.setValue(phoneType);
                AccountModel accountModel = fragment.getAccountModel();
                // If the account or its second additional phone is missing, the click ends after
                // the role update without dialing.
                if (accountModel != null) {
                    String secondAdditionalPhone = accountModel.getSecondAdditionalPhone();
                    if (secondAdditionalPhone != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "view");
                        fragment.dialPhone(view, secondAdditionalPhone);
                    }
                }
                return;
            case 1:
                Function0 action = (Function0) target;
                Intrinsics.checkNotNullParameter(action, "$action");
                // The function takes no arguments and its result is discarded.
                action.invoke();
                return;
            case 2:
                InformationView informationView = (InformationView) target;
                Intrinsics.checkNotNullParameter(informationView, "this$0");
                informationView.dismiss();
                return;
            default:
                CustomerSupportSectionBEESFragment beesFragment = (CustomerSupportSectionBEESFragment) target;
                Intrinsics.checkNotNullParameter(beesFragment, "this$0");
                Context context = beesFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // Same launch as the other support branches: extras (2, "", false) are applied,
                // setFlags then leaves only FLAG_ACTIVITY_NEW_TASK, and any exception is logged by
                // Timber.
                FeatureIntentExtras featureIntentExtras = new FeatureIntentExtras(2, "", false);
                try {
                    Intent intent = new Intent(context, CustomerSupportSectionActivity.class);
                    featureIntentExtras.invoke(intent);
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Timber.e(e);
                }
                MyRequestsLinkState linkState = beesFragment.viewState().getSectionStateView().getValue();
                boolean enabled = beesFragment.viewState().isFeatureEnabled();
                return;
        }
    }
}
