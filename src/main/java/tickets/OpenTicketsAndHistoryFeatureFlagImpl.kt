/*
 * Reports, on each call, whether open tickets and ticket history are both turned on, by asking the
 * injected FeatureFlags about one tickets feature.
 */
package tickets

import app.featureflags.FeatureFlags
import app.features3.TicketsFeature
import app.tickets.OpenTicketsAndHistoryFeatureFlag

class OpenTicketsAndHistoryFeatureFlagImpl(
    private val featureFlags: FeatureFlags,
) : OpenTicketsAndHistoryFeatureFlag {
    override fun isEnabled(): Boolean =
        featureFlags.isFeatureEnabled(TicketsFeature.ENABLE_BOTH_OPEN_TICKETS_AND_TICKETS_HISTORY)
}
