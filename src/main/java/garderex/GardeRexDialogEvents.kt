package garderex

import app.analytics.visit.GardeRexDialogEventModel
import app.factory2.ComponentFactory
import app.factory2.EmptyEventProperties
import app.factory2.PocsWithoutOrdersEventBuilderProvider
import com.segment.analytics.Analytics as b_2

/**
 * Sends the two GPS range dialog analytics events. Each one copies visit, device-state and GPS
 * fields from the model into a new properties object before sending.
 */
class GardeRexDialogEvents(
    val routePlanningEventBuilderProvider: ComponentFactory,
    val analytics: PocsWithoutOrdersEventBuilderProvider,
) : GardeRexDialogTracker {
    /**
     * Sends the same properties as the viewed event, plus dialog_duration, which only this event
     * carries.
     */
    override fun trackDialogExited(gardeRexDialogEventModel: GardeRexDialogEventModel) {
        // This properties object comes from provideMapper(), while the viewed event's comes from
        // provideReceiver().
        val eventProperties = routePlanningEventBuilderProvider.provideMapper().properties
        // Each call takes the value first and the key string second.
        eventProperties.h(gardeRexDialogEventModel.screenName, "screen_name")
        eventProperties.h(gardeRexDialogEventModel.visitSimpleData.pocId, "poc_id")
        eventProperties.h(gardeRexDialogEventModel.visitSimpleData.pocName, "poc_name")
        eventProperties.h(gardeRexDialogEventModel.visitSimpleData.visitId, "visit_id")
        eventProperties.h(gardeRexDialogEventModel.visitSimpleData.visitType, "visit_type")
        eventProperties.h(gardeRexDialogEventModel.visitSimpleData.visitStatus, "visit_status")
        eventProperties.h(gardeRexDialogEventModel.visitSimpleData.challengeId, "challenge_id")
        eventProperties.h(gardeRexDialogEventModel.dialogDuration, "dialog_duration")
        eventProperties.h(gardeRexDialogEventModel.currentDeviceStateModel.batteryLevel, "battery_level_value")
        eventProperties.h(gardeRexDialogEventModel.currentDeviceStateModel.isDarkModeEnabled, "dark_mode")
        eventProperties.h(gardeRexDialogEventModel.currentDeviceStateModel.isGpsEnabled, "gps_status")
        eventProperties.h(gardeRexDialogEventModel.isGpsCompliant, "is_gps_compliant")
        eventProperties.h(gardeRexDialogEventModel.gardeRex, "gps_range")
        eventProperties.h(gardeRexDialogEventModel.currentDeviceStateModel.isMobileDataEnabled, "mobiledata_status")
        eventProperties.h(gardeRexDialogEventModel.currentDeviceStateModel.isWifiEnabled, "wifi_status")
        (analytics.client as b_2).track("GPS Range Dialog Exited", eventProperties, EmptyEventProperties.empty())
    }

    /**
     * Sends the same properties as the exited event, without dialog_duration.
     */
    override fun trackDialogViewed(gardeRexDialogEventModel: GardeRexDialogEventModel) {
        val eventProperties = routePlanningEventBuilderProvider.provideReceiver().properties
        eventProperties.h(gardeRexDialogEventModel.screenName, "screen_name")
        eventProperties.h(gardeRexDialogEventModel.visitSimpleData.pocId, "poc_id")
        eventProperties.h(gardeRexDialogEventModel.visitSimpleData.pocName, "poc_name")
        eventProperties.h(gardeRexDialogEventModel.visitSimpleData.visitId, "visit_id")
        eventProperties.h(gardeRexDialogEventModel.visitSimpleData.visitType, "visit_type")
        eventProperties.h(gardeRexDialogEventModel.visitSimpleData.visitStatus, "visit_status")
        eventProperties.h(gardeRexDialogEventModel.visitSimpleData.challengeId, "challenge_id")
        eventProperties.h(gardeRexDialogEventModel.currentDeviceStateModel.batteryLevel, "battery_level_value")
        eventProperties.h(gardeRexDialogEventModel.currentDeviceStateModel.isDarkModeEnabled, "dark_mode")
        eventProperties.h(gardeRexDialogEventModel.currentDeviceStateModel.isGpsEnabled, "gps_status")
        eventProperties.h(gardeRexDialogEventModel.isGpsCompliant, "is_gps_compliant")
        eventProperties.h(gardeRexDialogEventModel.gardeRex, "gps_range")
        eventProperties.h(gardeRexDialogEventModel.currentDeviceStateModel.isMobileDataEnabled, "mobiledata_status")
        eventProperties.h(gardeRexDialogEventModel.currentDeviceStateModel.isWifiEnabled, "wifi_status")
        (analytics.client as b_2).track("GPS Range Dialog Viewed", eventProperties, EmptyEventProperties.empty())
    }
}
