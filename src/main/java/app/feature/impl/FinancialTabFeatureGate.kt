/*
 * Reports the financial tab as enabled exactly when the feature flags enable
 * POC_FINANCIAL_TAB_VISIBILITY.
 */
package app.feature.impl

import app.featureflag.FeatureGate
import app.featureflags.FeatureFlags
import app.features3.FeatureKey

class FinancialTabFeatureGate(private val featureFlags: FeatureFlags) : FeatureGate {
    override fun isEnabled(): Boolean {
        return featureFlags.isFeatureEnabled(FeatureKey.POC_FINANCIAL_TAB_VISIBILITY)
    }
}
