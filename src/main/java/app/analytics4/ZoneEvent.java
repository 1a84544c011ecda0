/*
 * Wraps one Segment Properties map, returned unchanged by getEvent.
 */
package app.analytics4;

import com.segment.analytics.Properties;

public final class ZoneEvent extends AnalyticsEvent {

    @Override public Properties getEvent() {
        return event;
    }

    // region Event

    public final Properties event;

    public ZoneEvent(Properties event) {
        this.event = event;
    }

    public static final class Holder {

        /**
         * Holder starts with its own new, empty map, separate from any wrapper's.
         */
        public final Properties event = new Properties();
    }

    // endregion

}
