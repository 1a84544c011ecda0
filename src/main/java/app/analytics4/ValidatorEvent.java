package app.analytics4;

import com.segment.analytics.e0_2;

public final class ValidatorEvent extends AnalyticsEvent {

    @Override public e0_2 getEvent() {
        return event;
    }

    // region Event

    public static final class Holder {

        public final e0_2 event = new e0_2();
    }

    public final e0_2 event;

    // endregion

    public ValidatorEvent(e0_2 event) {
        this.event = event;
    }
}
