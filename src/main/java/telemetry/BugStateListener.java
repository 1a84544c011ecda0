/*
 * Resets bug-reporting state when the invocation state it receives is DISABLED, and ignores every
 * other state. The teardown runs while holding the ticket repository's lock.
 */
package telemetry;

import app.core.actions.InvocationState;

import bugcore.BugCore;

import bugs.TicketRepository;

import com.instabug.bug.BugPlugin;

import app.function.ThrowingConsumer;

import reports.ReportManager;

public final class BugStateListener implements ThrowingConsumer {

    /**
     * Must be a TicketRepository at the time a DISABLED state arrives, since accept casts it.
     */
    public final Object host;

    public BugStateListener(Object obj) {
        host = obj;
    }

    @Override
    public final void accept(Object obj) {
        if ((InvocationState) obj == InvocationState.DISABLED) {

            TicketRepository instance = (TicketRepository) host;

            // Holding the repository's lock keeps this teardown from overlapping other code that
            // synchronizes on the same repository.
            synchronized (instance) {

                ReportManager.getInstance().clear();

                ReportManager.getInstance().activeReport = null;

                BugCore bugCore = instance.bugCore;

                // Reset comes before release, and both run after the report manager has dropped
                // its reports and active report.
                bugCore.reset();
                bugCore.release();

                BugPlugin bugPlugin =
                        (BugPlugin) com.instabug.library.core.plugin.d_2.a(BugPlugin.class);

                // The plugin lookup can give null, and then the plugin's state is left alone.
                if (bugPlugin != null) {
                    bugPlugin.setState(0);
                }
            }
        }
    }
}
