/*
 * Runs one of two click actions, chosen by a type code fixed at construction. One copies the
 * account code from the details screen and tracks it; the other launches the customer support
 * section activity. The fragment is stored as a plain Fragment and cast to GalriBexDetailsFragment
 * or CustomerSupportSectionFragment on each click, so its class must match the type. Type 0
 * follows the same order as CopyCodeClickListener: read label and code, copy, then track.
 */
package galribex.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import feature.FeatureIntentExtras;
import kotlin.jvm.internal.Intrinsics;
import databinding.FragmentPocProfileDetailsBinding;
import com.priratra.beesforce.R;
import com.priratra.ontap.datasource.account.model.AccountModel;
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionFragment;

import timber.log.Timber;

/**
 * Type 0 copies the account code from an OldGalriBexDetailsFragment and tracks the copy. Any
 * other value opens the support section from a CustomerSupportSectionFragment. The constructor
 * takes the fragment before the type.
 */
public final class CopyCodeOrSupportClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public CopyCodeOrSupportClickListener(Fragment fragment, int type) {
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
                String string = detailsFragment.getString(R.string.code);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.code)");
                FragmentPocProfileDetailsBinding contactInfoBinding = detailsFragment.binding;
                // If the binding is null the click throws UninitializedPropertyAccessException
                // before the clipboard is touched.
                if (contactInfoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String code = contactInfoBinding.pocInfo.textViewCode.getText().toString();
                String copyCode = detailsFragment.getString(R.string.copy_code);
                Intrinsics.checkNotNullExpressionValue(copyCode, "getString(R.string.copy_code)");
                // The copy runs before the view model is checked. If the view model is null, the
                // click throws after the code is already on the clipboard.
                detailsFragment.copyToClipboard(string, code, copyCode);
                GalriBexDetailsViewModel galriBexDetailsViewModel = detailsFragment.galriBexDetailsViewModel;
                if (galriBexDetailsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("galriBexDetailsViewModel");
                    throw null;
                }
                AccountModel account = galriBexDetailsViewModel.account;
                // With no account loaded, the copy is kept but no analytics event is sent.
                if (account != null) {
                    String pocId = galriBexDetailsViewModel.pocId;
                    galriBexDetailsViewModel.galriBexSeeMoreAnalytics.trackCodeCopy(pocId, account);
                }
                return;
            default:
                Fragment supportFragment = (CustomerSupportSectionFragment) fragment;
                Intrinsics.checkNotNullParameter(supportFragment, "this$0");
                // Only the context is used from this fragment. requireContext throws
                // IllegalStateException if the fragment is not attached.
                Context context = supportFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // invoke writes these extras (2, "", false) into the intent before it is started.
                FeatureIntentExtras featureIntentExtras = new FeatureIntentExtras(2, "", false);
                try {
                    Intent intent = new Intent(context, CustomerSupportSectionActivity.class);
                    featureIntentExtras.invoke(intent);
                    // Replaces any flags invoke may have set, leaving only FLAG_ACTIVITY_NEW_TASK.
                    // The extras are kept.
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // A failed launch is only logged, so the user sees no response to the click.
                    Timber.e(e);
                }
                return;
        }
    }
}
