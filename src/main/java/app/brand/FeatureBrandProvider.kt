/*
 * Picks the app brand from feature flags and uses the configured brand name only while the force
 * flag is enabled.
 */
package app.brand

import app.drawable.ProviderFlag
import app.featureflags.FeatureFlags
import app.features3.BrandConfig
import app.features3.BrandFeatureFlag

class FeatureBrandProvider(val featureFlags: FeatureFlags) : BrandProvider {
    override fun invoke(): ProviderFlag {
        if (featureFlags.isFeatureEnabled(BrandFeatureFlag.BEES_FORCE_APP_BRAND)) {
            val brand = featureFlags.getStringVariable(BrandConfig.BRAND_NAME)
            // A brand string that matches no flagName falls back to FORCE, the same result as when
            // the flag is disabled.
            return ProviderFlag.values().find { it.flagName == brand } ?: ProviderFlag.FORCE
        }
        return ProviderFlag.FORCE
    }
}
