package app.featureswitch

import app.featureflags.FeatureFlags
import app.features3.ProfileFeature

/**
 * Whether the POC's KPIs come from the new profile KPI endpoint; the KPI screen's empty state
 * then says there is no information rather than that nothing was found.
 */
class FeatureSwitch(
    private val featureFlags: FeatureFlags,
) : app.featureflag.FeatureSwitch {
    override fun isEnabled(): Boolean =
        featureFlags.isFeatureEnabled(ProfileFeature.PROFILE_USER_KPI_NEW_ENDPOINT)
}
