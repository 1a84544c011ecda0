/*
 * Reports one measured frame gap to the monitor's callback when the gap exceeds the monitor's
 * dropThreshold.
 */
package app.frame;

import app.activity.FrameDropCallback;
import app.async.ErrorReporter;

public final class FrameDropTask implements Runnable {

    public final FrameDropMonitor monitor;
    public final boolean hasPreviousFrame;
    public final long frameMicros;

    public FrameDropTask(FrameDropMonitor monitor, boolean hasPreviousFrame, long frameMicros) {
        this.monitor = monitor;
        this.hasPreviousFrame = hasPreviousFrame;
        this.frameMicros = frameMicros;
    }

    @Override public void run() {
        // reports frames that took longer than the monitor's threshold
        try {
            FrameDropCallback callback = monitor.callback;
            // There is nothing to report without a callback or on the monitor's first frame.
            if (callback == null || !hasPreviousFrame) {
                return;
            }
            // The comparison is strict: with a 16666 threshold, 16666 µs is ignored and 16667 µs
            // is reported.
            if (frameMicros > monitor.dropThreshold) {
                callback.onFrameDrop(frameMicros);
            }
        } catch (Exception e) {
            // Failures are logged, not rethrown out of run.
            ErrorReporter.logError(0, "couldn't call callback.onFrameDrop\u00ac", e);
        }
    }
}
