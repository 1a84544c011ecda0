package app.feature.impl

import app.featureflag.FeatureCheck
import app.featureflags.FeatureFlags
import app.features3.FeatureKey

/**
 * Whether the POC screen shows the details tab layout (KPI, Tasks and Details tabs): FeatureFlags'
 * answer for POC_DETAILS_TAB_VISIBILITY, as the KPI screen reads it.
 */
class PocDetailsTabFeatureCheck(private val featureFlags: FeatureFlags) : FeatureCheck {
    override fun isEnabled(): Boolean = featureFlags.isFeatureEnabled(FeatureKey.POC_DETAILS_TAB_VISIBILITY)
}
