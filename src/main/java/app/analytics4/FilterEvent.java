package app.analytics4;

import com.segment.analytics.e0_2;

public final class FilterEvent extends AnalyticsEvent {

    @Override public e0_2 getEvent() {
        return event;
    }

    // region Event

    public final e0_2 event;

    public FilterEvent(e0_2 event) {
        this.event = event;
    }

    /**
     * Each Holder creates its own new map. It is not linked to any FilterEvent.
     */
    public static final class Holder {

        public final e0_2 event = new e0_2();
    }

    // endregion
}
