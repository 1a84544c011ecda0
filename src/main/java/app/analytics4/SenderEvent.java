/*
 * Wraps a Segment Properties map, which getEvent returns exactly as the constructor received it.
 */
package app.analytics4;

import com.segment.analytics.Properties;

public final class SenderEvent extends AnalyticsEvent {

    @Override public Properties getEvent() {
        return event;
    }

    public static final class Holder {

        /**
         * Separate, initially empty map per Holder.
         */
        public final Properties event = new Properties();
    }

    // region Event

    public final Properties event;

    public SenderEvent(Properties event) {
        this.event = event;
    }

    // endregion
}
