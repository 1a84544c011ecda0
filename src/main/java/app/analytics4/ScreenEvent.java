package app.analytics4;

import com.segment.analytics.e0_2;

public final class ScreenEvent extends AnalyticsEvent {

    @Override public e0_2 getEvent() {
        return event;
    }

    // region Event

    public static final class Holder {

        /**
         * Each Holder creates its own new map. It is not linked to any ScreenEvent.
         */
        public final e0_2 event = new e0_2();
    }

    public final e0_2 event;

    public ScreenEvent(e0_2 event) {
        this.event = event;
    }

    // endregion
}
