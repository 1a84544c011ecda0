/*
 * Reports whether the new profile KPI endpoint is enabled, reading the flag again on each property
 * access.
 */
package app.featureflags2

import app.featureflags.FeatureFlags
import app.features3.ProfileFeature
import app.toggle.SwitchState

class ProfileKpiProvider(private val featureFlags: FeatureFlags) : SwitchState {
    override val isEnabled: Boolean get() {
        return featureFlags.isFeatureEnabled(ProfileFeature.PROFILE_USER_KPI_NEW_ENDPOINT)
    }
}
