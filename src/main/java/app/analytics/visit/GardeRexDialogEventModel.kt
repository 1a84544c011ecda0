/*
 * Bundles what one gardeRex dialog event reports: screen, GPS compliance, optional duration, visit
 * data and device state.
 */
package app.analytics.visit

import app.device.DeviceState

data class GardeRexDialogEventModel(
    val screenName: String,
    val isGpsCompliant: Boolean,
    val gardeRex: Long,
    val dialogDuration: Long?,
    val visitSimpleData: VisitSimpleData,
    val currentDeviceStateModel: DeviceState
)
