/*
 * Reports the sync lifecycle through the factory's analytics client. Each method tags its
 * properties with screen name "sync" and wraps them in a different event type: group, batch or
 * device. It then tracks that wrapper's event value with PayloadUtils' default options.
 */
package app.sync6

import app.analytics4.BatchEvent
import app.analytics4.GroupEvent
import app.analytics4.DeviceEvent
import app.analytics4.PayloadUtils
import app.analytics4.AnalyticsFactory
import com.segment.analytics.Properties

class SyncAnalyticsImpl(
    private val analytics: AnalyticsFactory
) : SyncAnalytics {

    override fun trackSyncStarted() {
        // Each event builds a fresh Properties object, so no keys carry over between calls.
        analytics.analytics.track(
            "App Sync Started",
            GroupEvent(
                Properties().apply {
                    putValue(
                        "screen_name",
                        "sync"
                    )
                }
            ).event,
            PayloadUtils.defaultOptions()
        )
    }

    /**
     * Sends the same screen name as the start event, but under another name and wrapper type.
     */
    override fun trackSyncCompleted() {
        analytics.analytics.track(
            "App Sync Completed",
            BatchEvent(
                Properties().apply {
                    putValue(
                        "screen_name",
                        "sync"
                    )
                }
            ).event,
            PayloadUtils.defaultOptions()
        )
    }

    override fun trackSyncFailed(failureReason: String) {
        analytics.analytics.track(
            "App Sync Failed",
            DeviceEvent(
                Properties().apply {
                    putValue(
                        "screen_name",
                        "sync"
                    )
                    // Only failures add a reason, and the string is stored exactly as passed.
                    putValue(
                        "failure_reason",
                        failureReason
                    )
                }
            ).event,
            PayloadUtils.defaultOptions()
        )
    }
}
