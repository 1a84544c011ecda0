package features

import app.feature2.FeatureFlag

/**
 * Configuration flags that the app's start reads; an entry that omits defaultValue is off by
 * default.
 */
enum class ConfigFlagKey(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    CRASHLYTICS_ENABLE_AUTO_DATA_COLLECTION("crashlytics_enable_auto_data_collection"),
}
