package features

import app.feature2.FeatureFlag

/**
 * Feature flags that the app's start reads; an entry that omits defaultValue is off by default.
 */
enum class FeatureFlagKey(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    COACH_BUZZ_FEATURE_FLAG("coach_buzz_feature_flag"),
}
