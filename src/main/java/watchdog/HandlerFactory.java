/*
 * Supplier bound to one looper; each call creates a new Handler that posts to that looper, so
 * repeated calls give distinct handlers.
 */
package watchdog;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HandlerFactory extends Lambda implements Function0 {
    public final Looper looper;

    public HandlerFactory(Looper looper) {
        super(0);
        this.looper = looper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new Handler(this.looper);
    }
}
