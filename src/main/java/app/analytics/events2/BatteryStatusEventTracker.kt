/*
 * Builds two device-state analytics events and sends them through the analytics client. Each
 * method takes a fresh builder from the ComponentFactory and puts the same five device fields on
 * its properties. It then tracks the event with options from TaskFrequency.createOptions(). The
 * battery event builds with provideCache(), while the charging event builds with
 * provideSerializer() and puts a charge status before the device fields.
 */
package app.analytics.events2

import app.factory2.ComponentFactory
import app.analytics4.AnalyticsFactory as OrdersListViewModel
import app.analytics4.PayloadUtils as TaskFrequency
import charge.ChargeStatus
import app.device.DeviceState

internal class BatteryStatusEventTracker(
    private val routePlanningEventBuilderProvider: ComponentFactory,
    private val analytics: OrdersListViewModel,
) : BatteryStatusEvents {

    override fun trackBatteryLevel(deviceState: DeviceState) {
        // apply returns the builder itself, so the also block below receives it only after every
        // putValue has run and tracks the filled properties.
        routePlanningEventBuilderProvider.provideCache().apply {
            properties.apply {
                putValue("battery_level_value", deviceState.batteryLevel)
                putValue("dark_mode", deviceState.isDarkModeEnabled)
                putValue("gps_status", deviceState.isGpsEnabled)
                putValue("mobiledata_status", deviceState.isMobileDataEnabled)
                putValue("wifi_status", deviceState.isWifiEnabled)
            }
        }.also {
            analytics.analytics.track(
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
        routePlanningEventBuilderProvider.provideSerializer().apply {
            // A null chargeStatus short-circuits the safe call, so putValue still runs for
            // charge_status but receives null.
            properties.putValue("charge_status", chargeStatus?.chargeStatusToAnalytics)
            properties.apply {
                putValue("battery_level_value", deviceState.batteryLevel)
                putValue("dark_mode", deviceState.isDarkModeEnabled)
                putValue("gps_status", deviceState.isGpsEnabled)
                putValue("mobiledata_status", deviceState.isMobileDataEnabled)
                putValue("wifi_status", deviceState.isWifiEnabled)
            }
        }.also {
            analytics.analytics.track(
                "Charging Status",
                it.properties,
                TaskFrequency.createOptions()
            )
        }
    }

}
