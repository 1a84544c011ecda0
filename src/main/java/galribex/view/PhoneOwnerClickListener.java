/*
 * Handles a click in one of two ways, chosen by type: it either publishes the owner role on a
 * multiple-phones bottom sheet and dials the owner phone, or it closes a
 * CustomerSupportSectionActivity. The target is held as Object and cast on every click, so a
 * mismatched class throws ClassCastException at click time.
 */
package galribex.view;

import android.app.Activity;
import android.view.View;

import app.contact.ContactRole;
import kotlin.jvm.internal.Intrinsics;
import com.priratra.ontap.datasource.account.model.AccountModel;
import com.priratra.ontap.galribex.galribex.view.MultiplePhonesBottomSheetFragment;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity;

public final class PhoneOwnerClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the dialing branch. Every other value, negative ones included, closes the
     * activity.
     */
    public final int type;
    public final Object target;

    public PhoneOwnerClickListener(int type, Object target) {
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
                // A null viewModel throws UninitializedPropertyAccessException before any role is
                // published.
                if (galriBexSeeMoreViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ContactRole phoneType = ContactRole.POC_OWNER;
                Intrinsics.checkNotNullParameter(phoneType, "phoneType");
                // POC_OWNER is published before the phone lookup, so observers see it even if no
                // number is dialed.
                galriBexSeeMoreViewModel.sectionsLiveData.setValue(phoneType);
                AccountModel accountModel = fragment.getAccountModel();
                // If the account or its owner phone is missing, the click ends after the role
                // update with no dial.
                if (accountModel != null) {
                    String ownerPhone = accountModel.getOwnerPhone();
                    if (ownerPhone != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "view");
                        fragment.dialPhone(view, ownerPhone);
                    }
                }
                return;
            default:
                Activity activity = (CustomerSupportSectionActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
        }
    }
}
