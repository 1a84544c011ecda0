/*
 * Wraps one Segment Properties map as an AnalyticsEvent for getEvent and getProperties.
 */
package app.analytics4;

import com.segment.analytics.Properties;

public final class JobEvent extends AnalyticsEvent {

    @Override public Properties getEvent() {
        return event;
    }

    // region Event

    public static final class Holder {

        public final Properties event = new Properties();
    }

    public final Properties event;

    public JobEvent(Properties event) {
        // Shares the caller's map rather than copying it.
        this.event = event;
    }

    // endregion
}
