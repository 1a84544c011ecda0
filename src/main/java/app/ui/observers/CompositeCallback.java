/*
 * Handles the last-known-location result for check-in. It stores the location on the view model,
 * decides whether that location is out of range, and publishes the answer as a one-shot warning
 * event.
 */
package app.ui.observers;

import android.location.Location;

import event.Event;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.time.LocalDateTime;

/**
 * The check-in's last-location callback: target must be a CheckInButtonViewModel.
 */
public final class CompositeCallback implements OnCompleteListener<Location> {
    // The check-in view model the last location is handed to.
    public final Object target;

    public CompositeCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onComplete(Task<Location> taskResult) {
        CheckInButtonViewModel checkInButtonViewModel = (CheckInButtonViewModel) this.target;
        // This is assigned first because the range check below reads it. A failed task stores
        // null.
        checkInButtonViewModel.lastLocation = taskResult.isSuccessful() ? (Location) taskResult.getResult() : null;
        boolean isOutOfRange = checkInButtonViewModel.isOutOfRange(checkInButtonViewModel.lastLocation);
        checkInButtonViewModel.gpsNotCompliant = isOutOfRange;
        checkInButtonViewModel.distanceWarningEvent.setValue(new Event<>(Boolean.valueOf(isOutOfRange)));
        // The start time is stamped only when out of range. An in-range fix leaves any earlier
        // value untouched.
        if (checkInButtonViewModel.gpsNotCompliant) {
            checkInButtonViewModel.checkInStartTime = LocalDateTime.now();
        }
    }
}
