/*
 * Wraps a Segment Properties map, read back unchanged through getEvent or getProperties.
 */
package app.analytics4;

import com.segment.analytics.Properties;

public final class IntegrationEvent extends AnalyticsEvent {

    @Override public Properties getEvent() {
        return event;
    }

    public final Properties event;

    public IntegrationEvent(Properties event) {
        this.event = event;
    }

    public static final class Holder {

        /**
         * Starts as a new, empty map.
         */
        public final Properties event = new Properties();
    }
}
