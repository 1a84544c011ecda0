/*
 * Reports the global token toggle as enabled exactly when its feature flag is on, reading the flag
 * on each access.
 */
package app.featureflags2

import app.featureflags.FeatureFlags
import app.features3.B2cTokenFlag
import app.toggle.FeatureToggle

class B2cTokenProvider(
    private val featureFlags: FeatureFlags,
) : FeatureToggle {
    override val isEnabled: Boolean get() {
        return featureFlags.isFeatureEnabled(B2cTokenFlag.GLOBAL_B2C_TOKEN)
    }
}
