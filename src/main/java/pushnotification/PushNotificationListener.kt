/*
 * Declares the arrived and clicked callbacks for push notifications, each given the current screen
 * name; PushNotificationEvents implements both as analytics events.
 */
package pushnotification

interface PushNotificationListener {
    fun triggerPushNotificationArrived(screenName: String)
    fun triggerPushNotificationClicked(screenName: String)
}
