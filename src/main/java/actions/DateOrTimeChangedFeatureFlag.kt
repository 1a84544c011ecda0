package actions

import app.feature2.FeatureFlag
import app.featureflags.FeatureFlags

/**
 * Whether a change of the device's date, time or time zone is acted on (AppApplication's receiver,
 * BaseRefreshTokenActivity's check): a feature flag, read on every call and off by default. The
 * tree names no key for it; "date_or_time_changed" is this file's.
 */
class DateOrTimeChangedFeatureFlag(private val featureFlags: FeatureFlags) : Enableable {

    override fun isEnabled(): Boolean = featureFlags.isFeatureEnabled(Key)

    private object Key : FeatureFlag {
        override val key = "date_or_time_changed"
        override val defaultValue = false
    }
}
