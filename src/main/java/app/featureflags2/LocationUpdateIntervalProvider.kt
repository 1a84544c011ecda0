/*
 * Gives the location update interval in seconds: the integer variable when its gate flag is on and
 * a value is present, otherwise 10, so a gated 30 returns 30.
 */
package app.featureflags2

import app.featureflags.FeatureFlags
import app.features3.ConfigGateFlag
import app.features3.LocationConfig
import app.toggle.LocationUpdateIntervalSource

class LocationUpdateIntervalProvider(
    private val featureFlags: FeatureFlags,
) : LocationUpdateIntervalSource {

    override fun getLocationUpdateIntervalSeconds(): Int {
        return if (featureFlags.isFeatureEnabled(ConfigGateFlag.LOCATION_UPDATE_INTERVAL_IN_SECONDS)) {
            featureFlags.getIntegerVariable(LocationConfig.UPDATE_INTERVAL_IN_SECONDS) ?: 10
        } else 10
    }
}
