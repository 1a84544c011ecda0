package app.features3

import app.feature2.FeatureFlag

/**
 * Flag that groups RequestTimeout's read and write timeouts.
 */
enum class RequestTimeoutFlag(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    REQUEST_TIMEOUT("request_timeout"),
}
