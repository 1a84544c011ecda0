/*
 * Wraps a Segment Properties map; getEvent returns the exact instance the constructor received,
 * null included.
 */
package app.analytics4;

import com.segment.analytics.Properties;

public final class BatchEvent extends AnalyticsEvent {

    @Override public Properties getEvent() {
        return event;
    }

    public final Properties event;

    public BatchEvent(Properties event) {
        this.event = event;
    }
}
