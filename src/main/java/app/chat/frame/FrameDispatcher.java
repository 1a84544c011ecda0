/*
 * Forwards each Choreographer frame to the stored continuation, passing the frame time in
 * nanoseconds, boxed as a Long, together with m_2.a.
 */
package app.chat.frame;

import android.view.Choreographer;

import kotlinx.coroutines.internal.m_2;
import kotlinx.coroutines.l_2;
import kotlinx.coroutines.u0_2;

public final class FrameDispatcher implements Choreographer.FrameCallback {
    public final l_2 continuation;

    public FrameDispatcher(l_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        kotlinx.coroutines.scheduling.c_2 scheduler = u0_2.a;
        this.continuation.S(m_2.a, Long.valueOf(frameTimeNanos));
    }
}
