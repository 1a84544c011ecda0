/*
 * Wraps a Segment Properties map as an AnalyticsEvent; the constructor keeps the caller's
 * reference, which getEvent returns.
 */
package app.analytics4;

import com.segment.analytics.Properties;

public final class IdentifyEvent extends AnalyticsEvent {

    @Override public Properties getEvent() {
        return event;
    }

    // region Event

    public final Properties event;

    public IdentifyEvent(Properties event) {
        this.event = event;
    }

    // endregion
}
