/*
 * Holds one Segment Properties map, exposed through getEvent and the inherited getProperties.
 */
package app.analytics4;

import com.segment.analytics.Properties;

public final class ReferrerEvent extends AnalyticsEvent {

    @Override public Properties getEvent() {
        return event;
    }

    // region Event

    public final Properties event;

    public static final class Holder {

        public final Properties event = new Properties();
    }

    // endregion

    public ReferrerEvent(Properties event) {
        // Keeps the caller's reference, so later edits to that map remain visible.
        this.event = event;
    }
}
