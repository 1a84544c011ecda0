package app.analytics4;

import com.segment.analytics.e0_2;

public final class SessionEvent extends AnalyticsEvent {

    @Override public e0_2 getEvent() {
        return event;
    }

    // region Event

    public static final class Holder {

        /**
         * Each Holder creates its own new map. It is not linked to any SessionEvent.
         */
        public final e0_2 event = new e0_2();
    }

    public final e0_2 event;

    public SessionEvent(e0_2 event) {
        this.event = event;
    }

    // endregion
}
