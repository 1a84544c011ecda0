/*
 * Wraps one Segment Properties map, handed back unchanged by getEvent and getProperties.
 */
package app.analytics4;

import com.segment.analytics.Properties;

public final class ValidatorEvent extends AnalyticsEvent {

    @Override public Properties getEvent() {
        return event;
    }

    // region Event

    public static final class Holder {

        public final Properties event = new Properties();
    }

    public final Properties event;

    // endregion

    public ValidatorEvent(Properties event) {
        // Keeps the passed reference itself, null included.
        this.event = event;
    }
}
