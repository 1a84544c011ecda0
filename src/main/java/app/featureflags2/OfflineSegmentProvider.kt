/*
 * Allows offline-mode segment events only while their feature flag is on, checking it again on
 * each isAllowed call.
 */
package app.featureflags2

import app.featureflags.FeatureFlags
import app.features3.OfflineModeFlag
import app.toggle.AllowanceGate

class OfflineSegmentProvider(
    private val featureFlags: FeatureFlags,
) : AllowanceGate {
    override fun isAllowed(): Boolean {
        return featureFlags.isFeatureEnabled(OfflineModeFlag.OFFLINE_MODE_SEGMENT_EVENTS)
    }
}
