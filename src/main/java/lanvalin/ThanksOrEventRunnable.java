/*
 * Runs one of two jobs picked by mode. Mode 0 treats another as the reporting fragment and shows
 * the thanks dialog when the success dialog is enabled and usage is not exceeded; otherwise it
 * calls y.l when D is set. Any other mode treats another as an EventDispatchTask. It flushes and
 * resets the event queue of that task's source, then publishes whether dispatch is enabled.
 */
package lanvalin;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import actions.TaskCategory;
import common.LazyReference;
import dispatch.EventQueue;
import domain.DomainEvent;
import eventbus.DomainEventBus;
import events.EventsModule;
import app.feature.LanvaLinUsage;
import helpers.EventDispatchTask;
import app.helpers.ExtraFieldRegistry;
import settings.BugSettings;

public final class ThanksOrEventRunnable implements Runnable {

    public final Object another;
    /**
     * Selects the branch in run and fixes how another is cast: 0 expects the reporting fragment
     * and anything else an EventDispatchTask, so a wrong pairing fails with ClassCastException.
     */
    public final int mode;

    public ThanksOrEventRunnable(int mode, Object another) {
        this.mode = mode;
        this.another = another;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ExtraFieldRegistry.getInstance();

                BugSettings sessionsCacheManager = BugSettings.getInstance();
                // Missing settings count as the dialog being enabled.
                if (sessionsCacheManager == null ? true : sessionsCacheManager.successDialogEnabled) {
                    LanvaLinUsage usage = LanvaLinUsage.instance;
                    // loadUsageExceeded runs only while usageChecked is false; otherwise the
                    // stored usageExceeded value is used as it is.
                    if (!LanvaLinUsage.usageChecked) {
                        usage.loadUsageExceeded();
                    }
                    // Show the thanks dialog unless usage is exceeded
                    if (!LanvaLinUsage.usageExceeded) {
                        Fragment fragment = (com.instabug.bug.view.reporting.x_2) another;
                        if (fragment.getFragmentManager() != null) {
                            com.instabug.bug.view.q thanksDialog = new com.instabug.bug.view.q();
                            thanksDialog.setArguments(new Bundle());
                            // When Q() is true the dialog is not shown, yet the method still
                            // returns, so the y.l call below is not reached either.
                            if (!fragment.getFragmentManager().Q()) {
                                thanksDialog.e1(fragment.getFragmentManager(), "Instabug-Thanks-Fragment");
                                return;
                            }
                        }
                        return;
                    }
                }

                // Reached only when the success dialog is disabled or usage is exceeded.
                com.instabug.bug.view.reporting.x_2 reportingFragment = (com.instabug.bug.view.reporting.x_2) another;
                if (reportingFragment.D != null) {
                    reportingFragment.y.l();
                }

                return;

            default:
                EventDispatchTask dispatchEvents = (EventDispatchTask) another;
                EventQueue queue = ((TaskCategory) dispatchEvents.source).queue;
                // The dispatch event is published only after the queue has been flushed and then
                // reset.
                queue.flush();
                queue.reset();
                LazyReference lazyEventBus = EventsModule.lazyEventBus;
                // canDispatch picks DISPATCH_ENABLED when true and DISPATCH_DISABLED when false,
                // so each run publishes exactly one of the two.
                if (dispatchEvents.canDispatch) {
                    DomainEvent domainEvent = DomainEvent.DISPATCH_ENABLED;
                    DomainEventBus.instance.publish(domainEvent);
                } else {
                    DomainEvent domainEvent = DomainEvent.DISPATCH_DISABLED;
                    DomainEventBus.instance.publish(domainEvent);
                }

        }
    }
}
