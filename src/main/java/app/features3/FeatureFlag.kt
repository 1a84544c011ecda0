package app.features3

import app.feature2.FeatureFlag as Flag

/**
 * Logging flags. LOG_DEBUG turns the logger's debug output on once a user is signed in.
 */
enum class FeatureFlag(
    override val key: String,
    override val defaultValue: Boolean = false,
) : Flag {
    LOG_DEBUG("log_debug"),
}
