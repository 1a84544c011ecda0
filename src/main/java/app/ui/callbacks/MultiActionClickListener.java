/*
 * Handles clicks for four unrelated targets, chosen by kind. It opens the order summary through
 * the fragment's navigator, or selects the additional-contact section and dials the first
 * additional phone. It can also dismiss an InformationView or invoke a ContactFieldView's own
 * click callback. The target is held as Object and cast per kind on each click.
 */
package app.ui.callbacks;

import android.view.View;

import com.priratra.ontap.datasource.account.model.AccountModel;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryFragment;
import com.priratra.ontap.galribex.galribex.view.MultiplePhonesBottomSheetFragment;
import com.dranero.android.crs.customview.InformationView;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionBEESFragment;

import app.contact.ContactRole;
import contactus.ContactFieldView;
import kotlin.jvm.internal.Intrinsics;
import orders.navigation.OrderNavigator;
import galribex.view.GalriBexSeeMoreViewModel;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 are matched exactly; any other value treats the target as a ContactFieldView.
     */
    public final int kind;
    /**
     * Not type-checked until a click; a mismatch throws ClassCastException then.
     */
    public final Object target;

    public MultiActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the phone branch reads the clicked view; the others act on the target alone.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int ignored;
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                OrderSummaryFragment orderSummaryFragment = (OrderSummaryFragment) obj;
                ignored = OrderSummaryFragment.visible;
                Intrinsics.checkNotNullParameter(orderSummaryFragment, "this$0");
                // The fragment itself is passed to the navigator when opening the summary.
                orderSummaryFragment.getNavigator().openOrderSummary(orderSummaryFragment);
                return;
            case 1:
                MultiplePhonesBottomSheetFragment multiplePhonesBottomSheetFragment = (MultiplePhonesBottomSheetFragment) obj;
                ignored = MultiplePhonesBottomSheetFragment.ARGUMENT_INDEX;
                Intrinsics.checkNotNullParameter(multiplePhonesBottomSheetFragment, "this$0");
                GalriBexSeeMoreViewModel galriBexSeeMoreViewModel = multiplePhonesBottomSheetFragment.viewModel;
                if (galriBexSeeMoreViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ContactRole contactRole = ContactRole.ADDITIONAL_CONTACT;
                Intrinsics.checkNotNullParameter(contactRole, "phoneType");
                // The section is set before the phone lookup, so it changes even when there is no
                // account or no additional phone to dial.
                galriBexSeeMoreViewModel.sectionsLiveData.setValue(contactRole);
                AccountModel accountModel = multiplePhonesBottomSheetFragment.getAccountModel();
                // Without an account or a first additional phone, the click ends with no call
                // placed.
                if (accountModel != null) {
                    String firstAdditionalPhone = accountModel.getFirstAdditionalPhone();
                    if (firstAdditionalPhone != null) {
                        // The clicked view must be non-null here because it is handed to dialPhone
                        // along with the number.
                        Intrinsics.checkNotNullExpressionValue(view, "view");
                        multiplePhonesBottomSheetFragment.dialPhone(view, firstAdditionalPhone);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                InformationView informationView = (InformationView) obj;
                ignored = InformationView.DEFAULT_VISIBILITY;
                Intrinsics.checkNotNullParameter(informationView, "this$0");
                // Dismisses the view that owns this listener; no other state is touched.
                informationView.dismiss();
                return;
            default:
                ContactFieldView contactFieldView = (ContactFieldView) obj;
                ignored = CustomerSupportSectionBEESFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(contactFieldView, "$it");
                // Runs the callback stored on the contact field; the clicked view is not passed to
                // it.
                contactFieldView.getOnClick().invoke();
                return;
        }
    }
}
