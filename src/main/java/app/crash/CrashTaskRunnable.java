/*
 * Runnable that, for kind 0, subscribes a CrashPlugin to SDK events and, for any other kind,
 * checks once whether the last session ended in a user termination. The check loads the stored
 * session report, counts it as a termination if the app was relaunched within the configured
 * threshold, signals a Termination crash event, clears the stored session and runs the termination
 * handler when enabled.
 */
package app.crash;

import android.content.Context;

import app.core.actions.AppContextProvider;

import com.instabug.crash.CrashPlugin;

import app.crash2.CrashEvent;

import guard.TerminationGuard;

import lazy.LazyProviders;

import app.support.runtime.h_2;

import sessions.SessionReport;

import termination.CrashController;

public final class CrashTaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CrashTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((CrashPlugin)target).subscribeOnSDKEvents();
                return;
            default:
                h_2.g((CrashController) target, "$this_with");
                TerminationGuard value = (TerminationGuard) CrashController.terminationGuard.getValue();
                // The time is taken before waiting for the guard's lock, so time spent blocked is
                // not counted as elapsed time.
                long currentTimeMillis = System.currentTimeMillis();
                synchronized (value) {
                    // The flag is set before any work, so the check happens at most once per
                    // guard, even when no report is found.
                    if (!value.checked) {
                        value.checked = true;
                        CrashController controller = CrashController.instance;
                        Context context = AppContextProvider.getContext();
                        SessionReport sessionReport = context == null ? null : controller.sessionStore().load(context);
                        // Goes on only when a report exists and its terminationCount is zero or
                        // less, so a report already counted is not counted again.
                        if (sessionReport != null && (sessionReport.terminationCount > 0 ? 1 : 0) == 0) {
                            android.support.v4.media.a_2.c(h_2.l(sessionReport.timestamp, "Validating termination "));
                            // For a timestamp of 10000 and a current time of 25000, elapsed is
                            // 15000 ms, logged as 15 seconds, and it counts if the threshold is at
                            // least 15000.
                            long elapsed = currentTimeMillis - sessionReport.timestamp;
                            if (elapsed <= CrashController.config().getThresholdMillis()) {
                                android.support.v4.media.a_2.c("The user terminated the app then relaunched it within " + (elapsed / 1000) + " seconds");
                                sessionReport.terminationCount++;
                                controller.sessionStore().save(sessionReport);
                                LazyProviders.getGateway().report(sessionReport);
                            }
                            // The Termination event is signalled even when the relaunch came after
                            // the threshold.
                            LazyProviders.getGateway().onCrash(CrashEvent.CrashType.Termination);
                            Context context2 = AppContextProvider.getContext();
                            if (context2 != null) {
                                controller.sessionStore().clear(context2);
                            }
                            if (CrashController.config().isEnabled()) {
                                controller.terminationHandler().handle();
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
        }
    }
}
