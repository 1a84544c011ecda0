package app.analytics.events2

import app.factory2.ComponentFactory
import app.factory2.OrdersListViewModel
import app.factory2.TaskFrequency
import charge.ChargeStatus
import app.device.DeviceState

/**
 * Builds device-state analytics events from a DeviceState snapshot and sends them through the
 * route planning analytics client with TaskFrequency options.
 */
internal class BatteryStatusEventTracker(
    private val routePlanningEventBuilderProvider: ComponentFactory,
    private val analytics: OrdersListViewModel,
) : BatteryStatusEvents {

    /**
     * Sends "Battery Level" with the battery value plus the dark mode, GPS, mobile data and wifi
     * flags.
     */
    override fun trackBatteryLevel(deviceState: DeviceState) {
        routePlanningEventBuilderProvider.provideCache().apply {
            properties.apply {
                h(deviceState.batteryLevel, "battery_level_value")
                h(deviceState.isDarkModeEnabled, "dark_mode")
                h(deviceState.isGpsEnabled, "gps_status")
                h(deviceState.isMobileDataEnabled, "mobiledata_status")
                h(deviceState.isWifiEnabled, "wifi_status")
            }
        }.also {
            analytics.analytics.g(
                "Battery Level",
                it.properties,
                TaskFrequency.createOptions()
            )
        }
    }

    override fun trackChargingStatus(
        deviceState: DeviceState,
        chargeStatus: ChargeStatus?,
    ) {
        // Carries the same device fields as "Battery Level", plus "charge_status". A null
        // chargeStatus hands null to that property.
        routePlanningEventBuilderProvider.provideSerializer().apply {
            properties.h(chargeStatus?.chargeStatusToAnalytics, "charge_status")
            properties.apply {
                h(deviceState.batteryLevel, "battery_level_value")
                h(deviceState.isDarkModeEnabled, "dark_mode")
                h(deviceState.isGpsEnabled, "gps_status")
                h(deviceState.isMobileDataEnabled, "mobiledata_status")
                h(deviceState.isWifiEnabled, "wifi_status")
            }
        }.also {
            analytics.analytics.g(
                "Charging Status",
                it.properties,
                TaskFrequency.createOptions()
            )
        }
    }

}
