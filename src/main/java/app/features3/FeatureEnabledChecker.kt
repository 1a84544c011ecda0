/*
 * Implements ConfigToggle by answering isEnabled from one flag in FeatureFlags.
 */
package app.features3

import app.featureflags.FeatureFlags
import app.toggle.ConfigToggle

class FeatureEnabledChecker(
    private val featureFlags: FeatureFlags
) : ConfigToggle {
    /**
     * Because this is a getter, each read asks featureFlags again rather than keeping a value
     * fixed at construction.
     */
    override val isEnabled: Boolean get() = featureFlags.isFeatureEnabled(ConfigGateFlag.LOCATION_FOREGROUND_SERVICE)
}
