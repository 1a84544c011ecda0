/*
 * Each factory runs on the first getValue call, and later reads return the same object. getGateway
 * casts the value of gatewayLazy to IncidentReporter.
 */
package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.session.incident.IncidentReporter;

public final class LazyProviders {

    public static final Lazy gatewayLazy = LazyKt.lazy(SecondFactory.INSTANCE);
    public static final Lazy secondLazy = LazyKt.lazy(FirstFactory.INSTANCE);

    public static IncidentReporter getGateway() {
        return (IncidentReporter) gatewayLazy.getValue();
    }
}
