package app.features3

import actions.Enableable
import app.featureflags.FeatureFlags

/**
 * Whether the device's date and time changes are recorded and reported (the time change receiver,
 * the signed-in screens' resume), read again on every call.
 */
class DateOrTimeChangedChecker(
    private val featureFlags: FeatureFlags
) : Enableable {
    override fun isEnabled(): Boolean = featureFlags.isFeatureEnabled(ConfigGateFlag.DATE_OR_TIME_CHANGED)
}
