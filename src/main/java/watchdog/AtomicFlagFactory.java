/*
 * Stateless supplier that returns a fresh AtomicBoolean set to false on each call; the shared
 * instance field lets callers reuse one supplier object.
 */
package watchdog;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AtomicFlagFactory extends Lambda implements Function0 {
    public static final AtomicFlagFactory instance = new AtomicFlagFactory();

    public AtomicFlagFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new AtomicBoolean(false);
    }
}
