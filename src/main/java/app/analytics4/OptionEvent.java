/*
 * Wraps a Segment Properties map as an AnalyticsEvent, read through getEvent or getProperties.
 */
package app.analytics4;

import com.segment.analytics.Properties;

public final class OptionEvent extends AnalyticsEvent {

    @Override public Properties getEvent() {
        return event;
    }

    // region Event

    public static final class Holder {

        public final Properties event = new Properties();
    }

    public final Properties event;

    public OptionEvent(Properties event) {
        // Changes made later to the passed map show through getEvent.
        this.event = event;
    }

    // endregion
}
