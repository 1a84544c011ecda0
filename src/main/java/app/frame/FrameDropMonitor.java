/*
 * Measures the time between successive Choreographer frames and passes each gap, in microseconds,
 * to a FrameDropTask run through AppExecutor; doFrame re-posts itself so measuring continues every
 * frame.
 */
package app.frame;

import android.view.Choreographer;

import app.activity.FrameDropCallback;
import executor.AppExecutor;

import java.util.concurrent.TimeUnit;

public final class FrameDropMonitor implements Choreographer.FrameCallback {

    public final FrameDropCallback callback;
    public final float dropThreshold;
    public final Choreographer choreographer;
    /**
     * -1 means no frame has been seen yet, which makes hasFrames false on the first call.
     */
    public long lastFrameNanos = -1;

    public FrameDropMonitor(FrameDropCallback callback /*can be null*/,
                            float dropThreshold) {

        this.callback = callback;
        this.dropThreshold = dropThreshold;
        choreographer = Choreographer.getInstance();
    }

    @Override public void doFrame(long frameTimeNanos) {

        final long durationMicros = frameTimeNanos - lastFrameNanos;
        // E.g. 1,000,000,000 to 1,016,666,667 ns gives 16,666 µs, since toMicros truncates.
        final long frameMicros = TimeUnit.NANOSECONDS.toMicros(durationMicros);
        final boolean hasFrames = lastFrameNanos > 0;

        AppExecutor.execute(new FrameDropTask(this, hasFrames, frameMicros));

        lastFrameNanos = frameTimeNanos;

        // register for the next frame
        choreographer.postFrameCallback(this);
    }
}
