/*
 * Exposes the ACCOUNT_DISPLAY_NAME flag from FeatureFlags as a FeatureToggle. The flag is queried
 * on every read of isEnabled, with no caching.
 */
package featureflags

import app.features3.FeatureKey
import app.features.FeatureToggle
import app.featureflags.FeatureFlags

class FeatureFlagsAdapter(
    @JvmField val featureFlags: FeatureFlags
) : FeatureToggle {

    override val isEnabled: Boolean
        get() = featureFlags.isFeatureEnabled(FeatureKey.ACCOUNT_DISPLAY_NAME)
}
