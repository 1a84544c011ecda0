/*
 * Wraps one Segment Properties map; getEvent and getProperties both return that exact instance.
 */
package app.analytics4;

import com.segment.analytics.Properties;

public final class OriginEvent extends AnalyticsEvent {

    @Override public Properties getEvent() {
        return event;
    }

    // region Event

    public static final class Holder {

        /**
         * Holder's map is a separate new, empty instance.
         */
        public final Properties event = new Properties();
    }

    public final Properties event;

    public OriginEvent(Properties event) {
        this.event = event;
    }

    // endregion
}
