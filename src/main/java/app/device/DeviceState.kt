package app.device

/**
 * One snapshot of the device, as DeviceInfoCollector takes it and the check-in analytics report it.
 */
data class DeviceState(
    val batteryLevel: Long,
    val isDarkModeEnabled: Boolean,
    val isGpsEnabled: Boolean,
    val isMobileDataEnabled: Boolean,
    val isWifiEnabled: Boolean,
)
