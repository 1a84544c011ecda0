/*
 * Presents one Segment Properties map as an AnalyticsEvent, read via getEvent or getProperties.
 */
package app.analytics4;

import com.segment.analytics.Properties;

public final class ScreenEvent extends AnalyticsEvent {

    @Override public Properties getEvent() {
        return event;
    }

    // region Event

    public static final class Holder {

        public final Properties event = new Properties();
    }

    public final Properties event;

    public ScreenEvent(Properties event) {
        // Shares the passed map, with no copy and no null check.
        this.event = event;
    }

    // endregion
}
