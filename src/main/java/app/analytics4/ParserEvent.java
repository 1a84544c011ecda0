package app.analytics4;

import com.segment.analytics.e0_2;

public final class ParserEvent extends AnalyticsEvent {

    @Override public e0_2 getEvent() {
        return event;
    }

    public final e0_2 event;

    public ParserEvent(e0_2 event) {
        this.event = event;
    }

    /**
     * Each Holder creates its own new map, not linked to any ParserEvent.
     */
    public static final class Holder {

        public final e0_2 event = new e0_2();
    }
}
