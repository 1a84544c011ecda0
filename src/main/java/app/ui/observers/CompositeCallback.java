package app.ui.observers;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import event.Event;
import survey.SurveyEvent;
import work.ScheduledWork;

import com.google.firebase.messaging.FirebaseMessaging;
import com.instabug.survey.SurveyPlugin;

import java.time.LocalDateTime;

/**
 * One class serving three callback interfaces. target must be a FirebaseMessaging for a, a
 * SurveyPlugin for accept and a CheckInButtonViewModel for c. Any other pairing throws
 * ClassCastException.
 */
public final class CompositeCallback implements OnCompleteListener<Location>, ly.f_2, gh0.d_2 {
    // The callback's receiver; its type depends on which interface method is called.
    public final Object target;

    public CompositeCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void a(Object value) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        ScheduledWork scheduledWork = (ScheduledWork) value;
        com.google.firebase.messaging.a_2 holder = FirebaseMessaging.m;
        FirebaseMessaging.a_2 autoInit = firebaseMessaging.g;
        boolean autoInitEnabled;
        // The auto-init setting is read under autoInit's lock. An explicit value in c wins;
        // otherwise the fallback is used.
        synchronized (autoInit) {
            autoInit.a();
            Boolean bool = autoInit.c;
            autoInitEnabled = bool != null ? bool.booleanValue() : autoInit.this$0.a.i();
        }
        if (autoInitEnabled) {
            boolean hasPending = false;
            // Work is scheduled with no delay only when auto-init is on, nextPending() is non-null
            // and the work isn't already running.
            if (scheduledWork.job.nextPending() != null) {
                hasPending = true;
            }
            if (hasPending) {
                boolean running;
                // running is read under scheduledWork's own lock.
                synchronized (scheduledWork) {
                    running = scheduledWork.running;
                }
                if (!running) {
                    scheduledWork.schedule(0L);
                }
            }
        }
    }

    @Override
    public final void accept(Object value) {
        SurveyPlugin.d((SurveyPlugin) this.target, (SurveyEvent) value);
    }

    @Override
    public final void onComplete(Task<Location> taskResult) {
        CheckInButtonViewModel checkInButtonViewModel = (CheckInButtonViewModel) this.target;
        // lastLocation is stored before the range check, so it updates even when the check fails.
        checkInButtonViewModel.lastLocation = taskResult.getResult();
        boolean isOutOfRange = checkInButtonViewModel.isOutOfRange(checkInButtonViewModel.lastLocation);
        checkInButtonViewModel.gpsNotCompliant = isOutOfRange;
        checkInButtonViewModel.distanceWarningEvent.setValue(new Event<>(Boolean.valueOf(isOutOfRange)));
        if (checkInButtonViewModel.gpsNotCompliant) {
            // The start time is stamped only when out of range. In-range updates leave the earlier
            // value in place.
            checkInButtonViewModel.checkInStartTime = LocalDateTime.now();
        }
    }
}
