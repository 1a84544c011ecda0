package app.feature.impl

import app.featureflag.FeatureGate
import app.featureflags.FeatureFlags
import app.featurekeys.FeatureKey

/**
 * Returns exactly FeatureFlags' answer for POC_FINANCIAL_TAB_VISIBILITY.
 */
class FinancialTabFeatureGate(private val featureFlags: FeatureFlags) : FeatureGate {
    override fun isEnabled(): Boolean {
        return featureFlags.isFeatureEnabled(FeatureKey.POC_FINANCIAL_TAB_VISIBILITY)
    }
}
