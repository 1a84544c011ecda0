package app.feature.impl

import app.featureflag.FeatureCheck
import app.featureflags.FeatureFlags
import app.features3.FeatureKey
import flags.FeatureFlag

/**
 * Whether the POC screen shows the details tab layout (KPI, Tasks and Details tabs): FeatureFlags'
 * answer for POC_DETAILS_TAB_VISIBILITY, as the KPI screen reads it; the order details' cards
 * visibility flag too.
 */
class PocDetailsTabFeatureCheck(private val featureFlags: FeatureFlags) : FeatureCheck, FeatureFlag {
    override fun isEnabled(): Boolean = featureFlags.isFeatureEnabled(FeatureKey.POC_DETAILS_TAB_VISIBILITY)
}
