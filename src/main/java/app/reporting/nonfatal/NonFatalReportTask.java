/*
 * Runnable task that carries one non-fatal error (throwable, stack frame, message, level) and
 * hands it to ErrorReporter when run. A DISABLED state for NON_FATAL_ERRORS makes it call e_2.e
 * with a notice and return without reporting.
 */
package app.reporting.nonfatal;

import app.async.ErrorReporter;
import app.core.actions.FeatureStatus;
import app.status.SdkStatus;
import app.threading.Task;
import v70.e_2;

public final class NonFatalReportTask implements Task {
    public final Throwable throwable;
    public final StackTraceElement stackTraceElement;
    public final String message;
    public final int level;

    public NonFatalReportTask(Throwable th, StackTraceElement stackTraceElement, String str, int i) {
        this.throwable = th;
        this.stackTraceElement = stackTraceElement;
        this.message = str;
        this.level = i;
    }

    @Override
    public final void run() {
        // The feature state is read when the task runs, not when it is built, so a state change
        // between queuing and running decides whether the error is reported.
        if (SdkStatus.getFeatureState(FeatureStatus.NON_FATAL_ERRORS) == FeatureStatus.FeatureState.DISABLED) {
            e_2.e("IBG-Core", "NonFatals reporting is DISABLED");
            return;
        }
        ErrorReporter.reportNonFatal(throwable, stackTraceElement, message, level);
    }
}
