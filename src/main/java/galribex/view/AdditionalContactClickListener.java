/*
 * Either copies a contact phone from the details screen or launches the customer support section
 * activity, chosen by the type code fixed at construction. The fragment is kept under the plain
 * Fragment type and cast to GalriBexDetailsFragment or CustomerSupportSectionFragment on each
 * click, so a mismatched pair fails only when the view is clicked.
 */
package galribex.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.contact.ContactRole;
import feature.FeatureIntentExtras;
import kotlin.jvm.internal.Intrinsics;
import app.support4.MyRequestsLinkState;
import databinding.FragmentPocProfileDetailsBinding;
import com.priratra.beesforce.R;
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionFragment;

import timber.log.Timber;

/**
 * Type 0 expects an OldGalriBexDetailsFragment and copies the second additional phone. Any other
 * value expects a CustomerSupportSectionFragment and opens the support section. The constructor
 * takes the fragment before the type.
 */
public final class AdditionalContactClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public AdditionalContactClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                GalriBexDetailsFragment detailsFragment = (GalriBexDetailsFragment) fragment;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                String string = detailsFragment.getString(R.string.phone_additional);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.phone_additional)");
                FragmentPocProfileDetailsBinding contactInfoBinding = detailsFragment.binding;
                // Copying needs the binding. If it is null the click throws
                // UninitializedPropertyAccessException and nothing is copied.
                if (contactInfoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Copies the text shown in the second additional phone view, under the
                // phone_additional label and the ADDITIONAL_CONTACT role.
                detailsFragment.copyPhone(string, contactInfoBinding.pocInfo.textViewPhoneAdditionalTwo.getText().toString(), ContactRole.ADDITIONAL_CONTACT);
                return;
            default:
                CustomerSupportSectionFragment supportFragment = (CustomerSupportSectionFragment) fragment;
                Intrinsics.checkNotNullParameter(supportFragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the click arrives.
                Context context = supportFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // invoke writes these extras (2, "", false) into the intent before launch. The
                // support branches of ContactClickListener and CopyCodeOrSupportClickListener use
                // the same values.
                FeatureIntentExtras featureIntentExtras = new FeatureIntentExtras(2, "", false);
                try {
                    Intent intent = new Intent(context, CustomerSupportSectionActivity.class);
                    featureIntentExtras.invoke(intent);
                    // Overwrites any flags invoke may have set and keeps only
                    // FLAG_ACTIVITY_NEW_TASK. The extras are not affected.
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // Any exception from building or starting the activity is logged and
                    // swallowed, so the click then does nothing visible.
                    Timber.e(e);
                }
                MyRequestsLinkState linkState = supportFragment.getViewModel().getAccountDataLazy().getValue();
                boolean enabled = supportFragment.getViewModel().isEnabled();
                return;
        }
    }
}
