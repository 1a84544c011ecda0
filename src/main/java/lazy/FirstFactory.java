/*
 * Zero-argument function object whose invoke builds a new IncidentDataSource on each call. Its
 * shared INSTANCE is the initializer for LazyProviders.secondLazy.
 */
package lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.session.incident.IncidentDataSource;

/** Creates the IncidentDataSource held lazily by LazyProviders. */
public final class FirstFactory extends Lambda implements Function0<IncidentDataSource> {
    public static final FirstFactory INSTANCE = new FirstFactory();
    public FirstFactory() { super(0); }

    @Override
    public final IncidentDataSource invoke() {
        return new IncidentDataSource();
    }
}
