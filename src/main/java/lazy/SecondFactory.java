/*
 * Zero-argument function object whose invoke returns a new IncidentReporterImpl on each call. Its
 * shared INSTANCE initializes LazyProviders.gatewayLazy, so getGateway returns this
 * implementation.
 */
package lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.session.incident.IncidentReporterImpl;

/** Creates the IncidentReporterImpl held lazily by LazyProviders. */
public final class SecondFactory extends Lambda implements Function0<IncidentReporterImpl> {
    public static final SecondFactory INSTANCE = new SecondFactory();
    public SecondFactory() { super(0); }

    @Override
    public final IncidentReporterImpl invoke() {
        return new IncidentReporterImpl();
    }
}
