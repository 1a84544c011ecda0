/*
 * Wraps a Segment Properties map as an AnalyticsEvent, returned unchanged by getEvent and
 * getProperties.
 */
package app.analytics4;

import com.segment.analytics.Properties;

public final class QueueEvent extends AnalyticsEvent {

    @Override public Properties getEvent() {
        return event;
    }

    public static final class Holder {

        /**
         * Holder gets its own empty map.
         */
        public final Properties event = new Properties();
    }

    // region Event

    public final Properties event;

    public QueueEvent(Properties event) {
        this.event = event;
    }

    // endregion
}
