/*
 * Copies the account code shown on the details screen to the clipboard, then reports the copy to
 * analytics when an account is loaded. The binding and the details view model must both be
 * initialized before the click.
 */
package galribex.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import databinding.FragmentPocProfileDetailsBinding;
import com.priratra.beesforce.R;
import com.priratra.ontap.datasource.account.model.AccountModel;
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;

/**
 * Runs the same steps as type 0 of CopyCodeOrSupportClickListener, bound directly to an
 * OldGalriBexDetailsFragment.
 */
public final class CopyCodeClickListener implements View.OnClickListener {
    public final GalriBexDetailsFragment fragment;

    public CopyCodeClickListener(GalriBexDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GalriBexDetailsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String string = fragment.getString(R.string.code);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.code)");
        FragmentPocProfileDetailsBinding contactInfoBinding = fragment.binding;
        // A null binding throws UninitializedPropertyAccessException before anything is copied.
        if (contactInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String code = contactInfoBinding.pocInfo.textViewCode.getText().toString();
        String copyCode = fragment.getString(R.string.copy_code);
        Intrinsics.checkNotNullExpressionValue(copyCode, "getString(R.string.copy_code)");
        // Passes the code label, the code text shown at click time, and the copy_code string.
        fragment.copyToClipboard(string, code, copyCode);
        GalriBexDetailsViewModel galriBexDetailsViewModel = fragment.galriBexDetailsViewModel;
        // The clipboard is already updated at this point. So if the view model is null, the code
        // is copied but the click throws and no event is tracked.
        if (galriBexDetailsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("galriBexDetailsViewModel");
            throw null;
        }
        AccountModel account = galriBexDetailsViewModel.account;
        // With no account loaded the copy still stands but is not tracked.
        if (account != null) {
            String pocId = galriBexDetailsViewModel.pocId;
            galriBexDetailsViewModel.galriBexSeeMoreAnalytics.trackCodeCopy(pocId, account);
        }
    }
}
