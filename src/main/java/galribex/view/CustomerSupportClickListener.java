/*
 * Runs one click action picked by a type code fixed at construction, casting the stored target to
 * the expected class on every click. A target of the wrong class therefore throws
 * ClassCastException only when the view is clicked. Unlike the other support launchers here, its
 * support branch builds the extras with 1 rather than 2 as the first argument.
 */
package galribex.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.contact.ContactRole;
import feature.FeatureIntentExtras;
import kotlin.jvm.internal.Intrinsics;
import databinding.FragmentPocProfileDetailsBinding;
import com.priratra.beesforce.R;
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;
import com.priratra.ontap.profile.views.activity.DordeRiaActivity;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionFragment;

import timber.log.Timber;

/**
 * Type 0 copies the second additional phone from an OldGalriBexDetailsFragment, and 1 closes a
 * DordeRiaActivity. Any other value opens the support section from a
 * CustomerSupportSectionFragment.
 */
public final class CustomerSupportClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public CustomerSupportClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                GalriBexDetailsFragment detailsFragment = (GalriBexDetailsFragment) target;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                String string = detailsFragment.getString(R.string.phone_additional);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.phone_additional)");
                FragmentPocProfileDetailsBinding contactInfoBinding = detailsFragment.binding;
                // A null binding throws UninitializedPropertyAccessException, so the copy works
                // only while the binding is set.
                if (contactInfoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Copies the second additional phone text shown at click time, under the
                // phone_additional label and the ADDITIONAL_CONTACT role.
                detailsFragment.copyPhone(string, contactInfoBinding.pocInfo.textViewPhoneAdditionalTwo.getText().toString(), ContactRole.ADDITIONAL_CONTACT);
                return;
            case 1:
                Activity activity = (DordeRiaActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // finish only asks the activity to close. The handler returns at once.
                activity.finish();
                return;
            default:
                Fragment supportFragment = (CustomerSupportSectionFragment) target;
                Intrinsics.checkNotNullParameter(supportFragment, "this$0");
                Context context = supportFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The first argument is 1 here, so this launch differs from the launches built
                // with (2, "", false).
                FeatureIntentExtras featureIntentExtras = new FeatureIntentExtras(1, "", false);
                try {
                    Intent intent = new Intent(context, CustomerSupportSectionActivity.class);
                    featureIntentExtras.invoke(intent);
                    // Any flags set by invoke are replaced, leaving only FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // Errors from building or starting the activity are logged and swallowed.
                    Timber.e(e);
                }
                return;
        }
    }
}
