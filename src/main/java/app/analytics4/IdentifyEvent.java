package app.analytics4;

import com.segment.analytics.e0_2;

/**
 * getEvent returns the same map reference that was passed to the constructor.
 */
public final class IdentifyEvent extends AnalyticsEvent {

    @Override public e0_2 getEvent() {
        return event;
    }

    // region Event

    public final e0_2 event;

    public IdentifyEvent(e0_2 event) {
        this.event = event;
    }

    // endregion
}
