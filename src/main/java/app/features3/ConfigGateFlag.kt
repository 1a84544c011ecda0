package app.features3

import app.feature2.FeatureFlag

/**
 * Flags that gate the location and battery settings read through LocationConfig, and the bottom
 * navigation bar that picks the home screen.
 */
enum class ConfigGateFlag(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    BATTERY_MONITOR("battery_monitor"),
    CUSTOM_MAX_DISTANCE_FOR_COMPLIANCE_IN_KM("custom_max_distance_for_compliance_in_km"),
    LOCATION_UPDATE_INTERVAL_IN_SECONDS("location_update_interval_in_seconds"),
    LOCATION_FOREGROUND_SERVICE("location_foreground_service"),
    BOTTOM_NAVIGATION_BAR("bottom_navigation_bar"),
    ORDER_SUMMARY_BOTTOM_NAVIGATION("order_summary_bottom_navigation"),
    NEW_LAYOUT("new_layout"),
    CREATE_VISIT("create_visit"),
    DATE_OR_TIME_CHANGED("date_or_time_changed"),
}
