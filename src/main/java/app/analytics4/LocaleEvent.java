/*
 * Presents a Segment Properties map as an AnalyticsEvent; getEvent returns that same map.
 */
package app.analytics4;

import com.segment.analytics.Properties;

public final class LocaleEvent extends AnalyticsEvent {

    @Override public Properties getEvent() {
        return event;
    }

    // region Event

    public final Properties event;

    public LocaleEvent(Properties event) {
        this.event = event;
    }

    public static final class Holder {

        /**
         * Holder owns a fresh empty map, unrelated to any wrapper.
         */
        public final Properties event = new Properties();
    }

    // endregion

}
