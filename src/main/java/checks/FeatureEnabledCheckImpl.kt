package checks

import app.featureflags.FeatureFlags
import app.featureflags3.FeatureEnabledCheck
import app.features3.VisitFeature

/**
 * Whether visits may be reopened (the reopen-visit flag), read again on every call.
 */
class FeatureEnabledCheckImpl(
    private val featureFlags: FeatureFlags,
) : FeatureEnabledCheck {
    override fun isEnabled(): Boolean = featureFlags.isFeatureEnabled(VisitFeature.REOPEN_VISIT)
}
