/*
 * Stateless supplier that returns a fresh AtomicLong starting at zero on each call; the shared
 * instance field lets callers reuse one supplier object.
 */
package watchdog;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AtomicCounterFactory extends Lambda implements Function0 {
    public static final AtomicCounterFactory instance = new AtomicCounterFactory();

    public AtomicCounterFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new AtomicLong(0);
    }
}
