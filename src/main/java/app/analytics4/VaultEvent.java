package app.analytics4;

import com.segment.analytics.e0_2;

public final class VaultEvent extends AnalyticsEvent {

    @Override public e0_2 getEvent() {
        return event;
    }

    /**
     * Each Holder creates its own new map. It is not linked to any VaultEvent.
     */
    public static final class Holder {

        public final e0_2 event = new e0_2();
    }

    // region Event

    public final e0_2 event;

    public VaultEvent(e0_2 event) {
        this.event = event;
    }

    // endregion
}
