/*
 * Sends the "GPS Range Dialog Viewed" and "GPS Range Dialog Exited" analytics events through a
 * Segment Analytics client. Each method takes a Properties object from the ComponentFactory, fills
 * it from the event model's screen name, visit data, device state and GPS range fields, and then
 * tracks it with empty options. The two events carry the same keys, except that only the exited
 * event has dialog_duration. The client is cast to Analytics at each call, so a client of another
 * type throws ClassCastException.
 */
package garderex

import app.analytics.visit.GardeRexDialogEventModel
import app.factory2.ComponentFactory
import app.factory2.EmptyEventProperties
import app.analytics4.AnalyticsFactory as PocsWithoutOrdersEventBuilderProvider
import com.segment.analytics.Analytics

/**
 * Both factories are supplied by the caller and exposed as public vals.
 */
class GardeRexDialogEvents(
    val routePlanningEventBuilderProvider: ComponentFactory,
    val analytics: PocsWithoutOrdersEventBuilderProvider,
) : GardeRexDialogTracker {
    override fun trackDialogExited(gardeRexDialogEventModel: GardeRexDialogEventModel) {
        // The exited event takes its properties from provideMapper, while trackDialogViewed uses
        // provideReceiver.
        val eventProperties = routePlanningEventBuilderProvider.provideMapper().properties
        // Each call takes the key string first and the value second.
        eventProperties.putValue("screen_name", gardeRexDialogEventModel.screenName)
        eventProperties.putValue("poc_id", gardeRexDialogEventModel.visitSimpleData.pocId)
        eventProperties.putValue("poc_name", gardeRexDialogEventModel.visitSimpleData.pocName)
        eventProperties.putValue("visit_id", gardeRexDialogEventModel.visitSimpleData.visitId)
        eventProperties.putValue("visit_type", gardeRexDialogEventModel.visitSimpleData.visitType)
        eventProperties.putValue("visit_status", gardeRexDialogEventModel.visitSimpleData.visitStatus)
        eventProperties.putValue("challenge_id", gardeRexDialogEventModel.visitSimpleData.challengeId)
        // Only the exited event records how long the dialog was shown.
        eventProperties.putValue("dialog_duration", gardeRexDialogEventModel.dialogDuration)
        eventProperties.putValue("battery_level_value", gardeRexDialogEventModel.currentDeviceStateModel.batteryLevel)
        eventProperties.putValue("dark_mode", gardeRexDialogEventModel.currentDeviceStateModel.isDarkModeEnabled)
        eventProperties.putValue("gps_status", gardeRexDialogEventModel.currentDeviceStateModel.isGpsEnabled)
        eventProperties.putValue("is_gps_compliant", gardeRexDialogEventModel.isGpsCompliant)
        // The model's gardeRex value is sent under the gps_range key.
        eventProperties.putValue("gps_range", gardeRexDialogEventModel.gardeRex)
        eventProperties.putValue("mobiledata_status", gardeRexDialogEventModel.currentDeviceStateModel.isMobileDataEnabled)
        eventProperties.putValue("wifi_status", gardeRexDialogEventModel.currentDeviceStateModel.isWifiEnabled)
        (analytics.client as Analytics).track("GPS Range Dialog Exited", eventProperties, EmptyEventProperties.empty())
    }

    override fun trackDialogViewed(gardeRexDialogEventModel: GardeRexDialogEventModel) {
        // This method puts the same keys as trackDialogExited except dialog_duration, so a field
        // added to one event is not sent by the other.
        val eventProperties = routePlanningEventBuilderProvider.provideReceiver().properties
        eventProperties.putValue("screen_name", gardeRexDialogEventModel.screenName)
        eventProperties.putValue("poc_id", gardeRexDialogEventModel.visitSimpleData.pocId)
        eventProperties.putValue("poc_name", gardeRexDialogEventModel.visitSimpleData.pocName)
        eventProperties.putValue("visit_id", gardeRexDialogEventModel.visitSimpleData.visitId)
        eventProperties.putValue("visit_type", gardeRexDialogEventModel.visitSimpleData.visitType)
        eventProperties.putValue("visit_status", gardeRexDialogEventModel.visitSimpleData.visitStatus)
        eventProperties.putValue("challenge_id", gardeRexDialogEventModel.visitSimpleData.challengeId)
        eventProperties.putValue("battery_level_value", gardeRexDialogEventModel.currentDeviceStateModel.batteryLevel)
        eventProperties.putValue("dark_mode", gardeRexDialogEventModel.currentDeviceStateModel.isDarkModeEnabled)
        eventProperties.putValue("gps_status", gardeRexDialogEventModel.currentDeviceStateModel.isGpsEnabled)
        eventProperties.putValue("is_gps_compliant", gardeRexDialogEventModel.isGpsCompliant)
        eventProperties.putValue("gps_range", gardeRexDialogEventModel.gardeRex)
        eventProperties.putValue("mobiledata_status", gardeRexDialogEventModel.currentDeviceStateModel.isMobileDataEnabled)
        eventProperties.putValue("wifi_status", gardeRexDialogEventModel.currentDeviceStateModel.isWifiEnabled)
        (analytics.client as Analytics).track("GPS Range Dialog Viewed", eventProperties, EmptyEventProperties.empty())
    }
}
