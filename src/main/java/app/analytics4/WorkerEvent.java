/*
 * Holds a Segment Properties map as an AnalyticsEvent, read through getEvent or getProperties.
 */
package app.analytics4;

import com.segment.analytics.Properties;

public final class WorkerEvent extends AnalyticsEvent {

    @Override public Properties getEvent() {
        return event;
    }

    // region Event

    public static final class Holder {

        public final Properties event = new Properties();
    }

    public final Properties event;

    public WorkerEvent(Properties event) {
        // Stores the caller's map itself, not a copy.
        this.event = event;
    }

    // endregion
}
