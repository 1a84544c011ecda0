package app.features3

import app.feature2.FeatureFlag

/**
 * Root detection flag that groups RootCheck's checks.
 */
enum class TaskCategory(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    ROOT_DETECTOR("root_detector"),
}
