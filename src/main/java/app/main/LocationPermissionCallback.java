/*
 * Handles an activity result for MainActivity and always ends by picking the next screen. With
 * result code 1000 it first syncs the phone number if permission is held, or else requests the two
 * phone permissions. It then chooses from the cached country and the security lock. Any other code
 * goes straight to the morning overview.
 */
package app.main;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.priratra.ontap.MainActivity;

import app.auth.Country;
import oblanex.TicketViewHelpers;

public final class LocationPermissionCallback implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    @Override
    public final void onActivityResult(ActivityResult result) {
        MainActivity mainActivity = this.activity;
        if (result.getResultCode() == 1000) {
            if (mainActivity.hasPhoneNumberPermission()) {
                mainActivity.syncPhoneNumber();
            } else {
                String[] permissions = {"android.permission.READ_PHONE_NUMBERS", "android.permission.READ_PHONE_STATE"};
                mainActivity.getPermissionLauncher().launch(permissions);
            }
            MainViewModel viewModel = mainActivity.getViewModel();
            Country country = viewModel.authCache.getCountry();
            // Only a country whose code maps to Country.UNCHARTED falls through to the morning
            // overview; any other country goes on to the lock check.
            if (TicketViewHelpers.findCountryByCode(country.getCode()) != Country.UNCHARTED) {
                ResetAndShowAction resetAndShowAction = new ResetAndShowAction(viewModel);
                if (viewModel.appSecurityLock.isSecure()) {
                    resetAndShowAction.invoke();
                    return;
                } else {
                    // A TRUE survey state also makes ViewModelGuard.shouldKeep return false.
                    viewModel.getSurveyState().setValue(Boolean.TRUE);
                    return;
                }
            }
            viewModel.showMorningOverview();
            return;
        }
        mainActivity.getViewModel().showMorningOverview();
    }

    public LocationPermissionCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
