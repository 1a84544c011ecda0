/*
 * Boolean provider that forwards the allowance gate for offline segment events.
 */
package app.offline.usecase

import app.toggle.AllowanceGate

class OfflineSegmentEventsCheck(
    private val offlineModeSegmentEventsFeatureFlag: AllowanceGate,
) : BooleanProvider {
    override operator fun invoke(): Boolean {
        return offlineModeSegmentEventsFeatureFlag.isAllowed()
    }
}
