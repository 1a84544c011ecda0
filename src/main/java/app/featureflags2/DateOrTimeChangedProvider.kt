package app.featureflags2

import actions.Enableable
import app.feature2.FeatureFlag
import app.featureflags.FeatureFlags

/**
 * Whether the device's date, time and time zone changes are recorded and sent on resume
 * (AppApplication's receiver, BaseRefreshTokenActivity).
 */
class DateOrTimeChangedProvider(
    private val featureFlags: FeatureFlags,
) : Enableable {
    override fun isEnabled(): Boolean = featureFlags.isFeatureEnabled(DateOrTimeChangedFlag.DATE_OR_TIME_CHANGED)
}

enum class DateOrTimeChangedFlag(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    DATE_OR_TIME_CHANGED("date_or_time_changed"),
}
