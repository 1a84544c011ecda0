/*
 * Pairs the shaking-threshold config key with the INSTABUG_REPORT flag constant of
 * InstabugReportFlag.
 */
package app.features3

import app.feature2.FeatureFlag
import app.feature2.FeatureHolder

enum class InstabugConfig(
    override val key: String,
    override val feature: FeatureFlag
) : FeatureHolder {

    INSTABUG_SET_SHAKING_THRESHOLD(
        "instabug_set_shaking_threshold",
        InstabugReportFlag.INSTABUG_REPORT
    )
}
