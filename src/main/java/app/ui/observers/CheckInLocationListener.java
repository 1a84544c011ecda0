/*
 * Feeds a finished device-location request into the check-in start flow. The fragment, visit id
 * and check-in source are captured at construction. When the location Task completes, onComplete
 * hands them, with the location, to a CheckInStartVisitCoroutine launched in the check-in view
 * model's scope.
 */
package app.ui.observers;

import android.location.Location;

import source.CheckInSource;

import com.priratra.ontap.checkin.fragment.CheckInButtonFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CheckInLocationListener implements OnCompleteListener<Location> {
    public final CheckInButtonFragment fragment;
    public final String visitId;
    public final CheckInSource checkInSource;

    public CheckInLocationListener(CheckInButtonFragment checkInButtonFragment, String visitId, CheckInSource checkInSource) {
        this.fragment = checkInButtonFragment;
        this.visitId = visitId;
        this.checkInSource = checkInSource;
    }

    @Override
    public final void onComplete(Task<Location> taskLocation) {
        CheckInButtonFragment checkInButtonFragment = this.fragment;
        String visitId = this.visitId;
        CheckInSource checkInSource = this.checkInSource;
        CheckInButtonViewModel checkInButtonViewModel = checkInButtonFragment.checkInButtonViewModel;
        // A failed task yields null here instead of calling getResult, which would throw on
        // failure. The coroutine therefore receives a possibly missing location.
        Location location = taskLocation.isSuccessful() ? (Location) taskLocation.getResult() : null;
        app.di.CoroutineScopes.launch(app.di.CoroutineScopes.viewModelScope(checkInButtonViewModel), new CheckInStartVisitCoroutine(location, checkInButtonViewModel, visitId, checkInSource));
    }
}
