/*
 * Action that puts a hang detector thread's counter back to zero and its flag back to false, the
 * same starting values AtomicCounterFactory and AtomicFlagFactory produce.
 */
package watchdog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetCountersAction extends Lambda implements Function0 {
    public final HangDetectorThread detector;

    public ResetCountersAction(HangDetectorThread hangDetectorThread) {
        super(0);
        this.detector = hangDetectorThread;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The two resets are separate writes, so another thread may briefly see a zero counter
        // alongside the old flag.
        HangDetectorThread hangDetectorThread = this.detector;
        ((AtomicLong) hangDetectorThread.counter.getValue()).set(0);
        ((AtomicBoolean) hangDetectorThread.flag.getValue()).set(false);
        return Unit.INSTANCE;
    }
}
