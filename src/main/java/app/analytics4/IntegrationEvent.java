package app.analytics4;

import com.segment.analytics.e0_2;

public final class IntegrationEvent extends AnalyticsEvent {

    @Override public e0_2 getEvent() {
        return event;
    }

    public final e0_2 event;

    public IntegrationEvent(e0_2 event) {
        this.event = event;
    }

    /**
     * Each Holder creates its own new map, not linked to any IntegrationEvent.
     */
    public static final class Holder {

        public final e0_2 event = new e0_2();
    }
}
