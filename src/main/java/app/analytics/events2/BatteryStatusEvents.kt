/*
 * Declares the two battery analytics calls; the charging call accepts a nullable ChargeStatus
 * alongside the device state.
 */
package app.analytics.events2

import app.device.DeviceState
import charge.ChargeStatus

interface BatteryStatusEvents {

    fun trackBatteryLevel(deviceState: DeviceState)

    fun trackChargingStatus(deviceState: DeviceState, chargeStatus: ChargeStatus?)
}
