package app.features3

import app.feature2.FeatureFlag

/**
 * Bug-report flag that groups InstabugConfig's values.
 */
enum class InstabugReportFlag(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    INSTABUG_REPORT("instabug_report"),
}
