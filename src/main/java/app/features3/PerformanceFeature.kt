package app.features3

import app.feature2.FeatureFlag

/**
 * The performance overview flag: when on, opening home shows the performance overview first.
 */
enum class PerformanceFeature(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    SHOW_PERFORMANCE_OVERVIEW("show_performance_overview"),
}
