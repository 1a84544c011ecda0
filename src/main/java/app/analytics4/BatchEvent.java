package app.analytics4;

import com.segment.analytics.e0_2;

/**
 * getEvent returns the same map reference that was passed to the constructor.
 */
public final class BatchEvent extends AnalyticsEvent {

    @Override public e0_2 getEvent() {
        return event;
    }

    public final e0_2 event;

    public BatchEvent(e0_2 event) {
        this.event = event;
    }
}
