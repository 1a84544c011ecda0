/*
 * Wraps one Segment Properties map, handed back unchanged through getEvent.
 */
package app.analytics4;

import com.segment.analytics.Properties;

public final class SettingsEvent extends AnalyticsEvent {

    @Override public Properties getEvent() {
        return event;
    }

    // region Event

    public static final class Holder {

        /**
         * Each Holder builds its own new, empty map, apart from any wrapper's.
         */
        public final Properties event = new Properties();
    }

    public final Properties event;

    public SettingsEvent(Properties event) {
        this.event = event;
    }

    // endregion
}
