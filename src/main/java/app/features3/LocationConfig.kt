/*
 * Pairs location and battery config keys with the ConfigGateFlag constants they belong to. The
 * units appear only in the entry names and are not enforced here.
 */
package app.features3

import app.feature2.FeatureFlag
import app.feature2.FeatureHolder

enum class LocationConfig(
    override val key: String,
    override val feature: FeatureFlag
) : FeatureHolder {

    /**
     * The key says battery_level while the entry says BATTERY_MONITOR. Only the key string is used
     * for lookup.
     */
    BATTERY_MONITOR_SEND_INTERVAL_IN_MINUTES(
        "battery_level_send_interval_in_minutes",
        ConfigGateFlag.BATTERY_MONITOR
    ),

    MAX_DISTANCE_FOR_COMPLIANCE_IN_KM(
        "max_distance_for_compliance_in_km",
        ConfigGateFlag.CUSTOM_MAX_DISTANCE_FOR_COMPLIANCE_IN_KM
    ),

    /**
     * The key is min_interval_in_seconds, which does not match the entry name. Keep it unchanged.
     */
    UPDATE_INTERVAL_IN_SECONDS(
        "min_interval_in_seconds",
        ConfigGateFlag.LOCATION_UPDATE_INTERVAL_IN_SECONDS
    ),
}
