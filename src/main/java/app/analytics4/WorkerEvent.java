package app.analytics4;

import com.segment.analytics.e0_2;

public final class WorkerEvent extends AnalyticsEvent {

    @Override public e0_2 getEvent() {
        return event;
    }

    // region Event

    public static final class Holder {

        public final e0_2 event = new e0_2();
    }

    public final e0_2 event;

    public WorkerEvent(e0_2 event) {
        this.event = event;
    }

    // endregion
}
