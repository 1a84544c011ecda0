package app.analytics4;

import com.segment.analytics.Properties;

/**
 * Base for wrappers that expose a Segment value map.
 **/
public abstract class AnalyticsEvent {
    /**
     * PayloadUtils.unwrap puts this map in place of the wrapper.
     */
    public abstract Properties getEvent();

    /** The same map, under the name the trackers read it by. */
    public Properties getProperties() {
        return getEvent();
    }
}
