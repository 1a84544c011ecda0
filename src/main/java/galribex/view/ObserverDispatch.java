/*
 * Passes a LiveData Boolean to one of four targets, chosen by the integer type fixed at
 * construction. Type 0 expands or collapses the POC info section of a GalriBexDetailsFragment.
 * Type 1 posts an avatar-error snackbar through a ProfileFragment's status view model. Type 2
 * turns map interaction off while the value is true, and every other type shows or hides a
 * TicketDetailsActivity's button container. Each branch casts both the target and the value, so
 * the target must be the class its type expects.
 */
package galribex.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.priratra.ontap.datasource.account.model.AccountModel;
import com.priratra.ontap.datasource.account.model.AddressModel;
import com.priratra.ontap.datasource.account.model.OwnerModel;
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;
import com.priratra.ontap.profile.views.fragments.ProfileFragment;
import com.priratra.ontap.uitoolkit.button.BFIconButton;
import com.priratra.ontap.uitoolkit.button.BFTextLink;
import com.priratra.ontap.visit.map.MapFragment;
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity;

import source.CheckInSource;
import databinding.FragmentPocProfileDetailsBinding;
import databinding.PocInfoBinding;
import kotlin.jvm.internal.Intrinsics;
import app.snackbar.SnackbarMessage;
import app.snackbar.StatusViewModel;
import views.ViewUtils;

public final class ObserverDispatch implements Observer {
    public final int type;
    public final Object target;

    public ObserverDispatch(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // 8 and 0 are View.GONE and View.VISIBLE. emailHidden starts at 1, meaning hidden, and is
        // set to 0 only when a usable owner email is found, so one local carries that decision out
        // of the nested checks.
        int gone = 8;
        int emailHidden = 1;
        // type selects which captured target observes the value
        switch (this.type) {
            case 0: {
                GalriBexDetailsFragment fragment = (GalriBexDetailsFragment) this.target;
                Boolean isExpanded = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null value throws NullPointerException here; the unboxing on the next line
                // also needs it non-null.
                Intrinsics.checkNotNullExpressionValue(isExpanded, "isExpanded");
                if (isExpanded) {
                    GalriBexDetailsViewModel viewModel = fragment.galriBexDetailsViewModel;
                    if (viewModel == null) {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached. The same guard repeats before each later
                        // read, because the field is read again each time.
                        Intrinsics.throwUninitializedPropertyAccessException("galriBexDetailsViewModel");
                        throw null;
                    }
                    AccountModel account = viewModel.account;
                    // The see-more analytics event is sent only when expanding, and only when the
                    // view model already holds an account.
                    if (account != null) {
                        String pocId = viewModel.pocId;
                        viewModel.galriBexSeeMoreAnalytics.trackSeeMoreDetails(pocId, account);
                    }
                    FragmentPocProfileDetailsBinding binding = fragment.binding;
                    // checkNotNull throws when the binding is null, so this observer must only
                    // fire while the fragment's binding is set.
                    Intrinsics.checkNotNull(binding);
                    PocInfoBinding details = binding.pocInfo;
                    TextView linkShowDetails = details.buttonShowHideInformation;
                    String string = fragment.getString(R.string.poc_profile_hide_details);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.poc_profile_hide_details)");
                    linkShowDetails.setText(string);
                    Group group = details.groupElementsShouldHide;
                    Intrinsics.checkNotNullExpressionValue(group, "groupElementsShouldHide");
                    // Expanding shows the whole group of optional rows; after that, each of the
                    // three action buttons is shown or hidden on its own, according to what the
                    // account holds.
                    ViewUtils.show(group);
                    View buttonAddressRedirectToMap = details.buttonAddressRedirectToMap;
                    Intrinsics.checkNotNullExpressionValue(buttonAddressRedirectToMap, "buttonAddressRedirectToMap");
                    GalriBexDetailsViewModel addressViewModel = fragment.galriBexDetailsViewModel;
                    if (addressViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("galriBexDetailsViewModel");
                        throw null;
                    }
                    AccountModel addressAccount = addressViewModel.account;
                    boolean addressHidden;
                    AddressModel address;
                    // The map button shows when the account has an address for which either
                    // hasLatitudeAndLongitude or hasAddress is true. For example, coordinates
                    // without address text give addressHidden false and visibility 0, while a null
                    // account or address hides the button.
                    if (addressAccount != null && (address = addressAccount.getAddress()) != null
                            && (address.hasLatitudeAndLongitude() || address.hasAddress())) {
                        addressHidden = false;
                    } else {
                        addressHidden = true;
                    }
                    buttonAddressRedirectToMap.setVisibility(addressHidden ? 8 : 0);
                    View buttonCopyTaxId = details.buttonCopyTaxId;
                    Intrinsics.checkNotNullExpressionValue(buttonCopyTaxId, "buttonCopyTaxId");
                    GalriBexDetailsViewModel taxIdViewModel = fragment.galriBexDetailsViewModel;
                    if (taxIdViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("galriBexDetailsViewModel");
                        throw null;
                    }
                    AccountModel taxIdAccount = taxIdViewModel.account;
                    boolean taxIdHidden;
                    String taxId;
                    // The tax id button is shown only for a non-null tax id that is not blank.
                    if (taxIdAccount != null && (taxId = taxIdAccount.getTaxId()) != null && !kotlin.text.StringsKt.isBlank(taxId)) {
                        taxIdHidden = false;
                    } else {
                        taxIdHidden = true;
                    }
                    buttonCopyTaxId.setVisibility(taxIdHidden ? 8 : 0);
                    View buttonCopyEmail = details.buttonCopyEmail;
                    Intrinsics.checkNotNullExpressionValue(buttonCopyEmail, "buttonCopyEmail");
                    GalriBexDetailsViewModel emailViewModel = fragment.galriBexDetailsViewModel;
                    if (emailViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("galriBexDetailsViewModel");
                        throw null;
                    }
                    AccountModel emailAccount = emailViewModel.account;
                    if (emailAccount != null) {
                        OwnerModel owner = emailAccount.getOwner();
                        if (owner != null) {
                            String email = owner.getEmail();
                            // A null account, owner or email, or a blank email such as "  ",
                            // leaves emailHidden at 1, which maps to 8 (GONE) below.
                            if (email != null && !kotlin.text.StringsKt.isBlank(email)) {
                                emailHidden = 0;
                            }
                        }
                    }
                    buttonCopyEmail.setVisibility(emailHidden == 0 ? 0 : gone);
                } else {
                    FragmentPocProfileDetailsBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    PocInfoBinding details = binding.pocInfo;
                    TextView linkShowDetails = details.buttonShowHideInformation;
                    String string = fragment.getString(R.string.poc_profile_show_all);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.poc_profile_show_all)");
                    linkShowDetails.setText(string);
                    Group group = details.groupElementsShouldHide;
                    Intrinsics.checkNotNullExpressionValue(group, "groupElementsShouldHide");
                    ViewUtils.hide(group);
                    View buttonCopyTaxId = details.buttonCopyTaxId;
                    Intrinsics.checkNotNullExpressionValue(buttonCopyTaxId, "buttonCopyTaxId");
                    ViewUtils.hide(buttonCopyTaxId);
                    View buttonCopyEmail = details.buttonCopyEmail;
                    Intrinsics.checkNotNullExpressionValue(buttonCopyEmail, "buttonCopyEmail");
                    ViewUtils.hide(buttonCopyEmail);
                    View buttonAddressRedirectToMap = details.buttonAddressRedirectToMap;
                    Intrinsics.checkNotNullExpressionValue(buttonAddressRedirectToMap, "buttonAddressRedirectToMap");
                    ViewUtils.hide(buttonAddressRedirectToMap);
                }
                return;
            }
            case 1: {
                ProfileFragment fragment = (ProfileFragment) this.target;
                Boolean hasError = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null or false value does nothing. Only true posts the snackbar, carrying the
                // error text and a button label resource, by setting the status view model's
                // state.
                if (hasError != null && hasError) {
                    StatusViewModel statusViewModel = fragment.getStatusViewModel();
                    SnackbarMessage snackbarMessage = new SnackbarMessage(R.string.error_message_setting_bdr_avatar,
                            Integer.valueOf(R.string.error_snackbar_setting_bdr_avatar_button_label));
                    statusViewModel.getState().setValue(snackbarMessage);
                }
                return;
            }
            case 2: {
                MapFragment fragment = (MapFragment) this.target;
                Boolean value = (Boolean) obj;
                CheckInSource checkInSource = MapFragment.CHECK_IN_SOURCE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The value is inverted, so true disables interaction and false enables it. A null
                // value throws NullPointerException when it is unboxed.
                fragment.setInteractionEnabled(!value);
                return;
            }
            default: {
                TicketDetailsActivity activity = (TicketDetailsActivity) this.target;
                Boolean visible = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The container is fetched as a LinearLayoutCompat and used as a plain View. true
                // gives 0 (VISIBLE), false gives 8 (GONE), and a null value fails the check two
                // lines below.
                View rmsButtonContainer = (LinearLayoutCompat) activity.getRmsButtonContainer();
                Intrinsics.checkNotNullExpressionValue(rmsButtonContainer, "rmsButtonContainer");
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                rmsButtonContainer.setVisibility(visible.booleanValue() ? 0 : gone);
                return;
            }
        }
    }
}
