/*
 * Wraps one Segment Properties map, which getEvent and the inherited getProperties both return
 * unchanged.
 */
package app.analytics4;

import com.segment.analytics.Properties;

public final class AliasEvent extends AnalyticsEvent {

    @Override public Properties getEvent() {
        return event;
    }

    // region Event

    public static final class Holder {

        /**
         * Starts empty and separate from any wrapper's map.
         */
        public final Properties event = new Properties();
    }

    public final Properties event;

    public AliasEvent(Properties event) {
        this.event = event;
    }

    // endregion
}
