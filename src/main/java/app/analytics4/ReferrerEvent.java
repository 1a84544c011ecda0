package app.analytics4;

import com.segment.analytics.e0_2;

public final class ReferrerEvent extends AnalyticsEvent {

    @Override public e0_2 getEvent() {
        return event;
    }

    // region Event

    public final e0_2 event;

    /**
     * Each Holder creates its own new map, separate from any ReferrerEvent instance.
     */
    public static final class Holder {

        public final e0_2 event = new e0_2();
    }

    // endregion

    public ReferrerEvent(e0_2 event) {
        this.event = event;
    }
}
