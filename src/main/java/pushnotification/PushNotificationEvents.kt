/*
 * Reports push notification arrivals and clicks to analytics. An arrival takes a screen-event
 * holder from the ServiceFactory, and a click takes a session-event holder. Each puts the screen
 * name under "screen_name", wraps the holder's properties in a ScreenEvent or SessionEvent, and
 * tracks the result under its event name with PayloadUtils default options, using the
 * AnalyticsFactory's Analytics. The private h helper takes the value before the key, which is the
 * reverse of putValue.
 */
package pushnotification

import app.analytics4.AnalyticsFactory
import app.analytics4.PayloadUtils
import app.analytics4.ScreenEvent
import app.analytics4.ServiceFactory
import app.analytics4.SessionEvent
import com.segment.analytics.Analytics
import com.segment.analytics.Options
import com.segment.analytics.Properties

// Puts the value under the key, as Properties.putValue does.
private fun Properties.h(value: Any?, key: String) = putValue(key, value)

// Tracks the event with its properties and options.
private fun Analytics.g(event: String, properties: Properties, options: Options) = track(event, properties, options)

class PushNotificationEvents(
    private val typeWriter: AnalyticsFactory,
    private val bdrProfileEventBuilderProvider: ServiceFactory
) : PushNotificationListener {
    override fun triggerPushNotificationArrived(screenName: String) {
        val screenEventHolder = bdrProfileEventBuilderProvider.screenEvent()
        screenEventHolder.event.h(screenName, "screen_name")
        val screenEvent = ScreenEvent(screenEventHolder.event)
        val pushNotificationOptions = PayloadUtils.defaultOptions()
        typeWriter.analytics.g("Push Notification Arrived", screenEvent.event,
            pushNotificationOptions)
    }

    // Follows the same steps as the arrived event, with a session-event holder and the "Push
    // Notification Clicked" name.
    override fun triggerPushNotificationClicked(screenName: String) {
        val sessionEventsHolder = bdrProfileEventBuilderProvider.sessionEvent()
        sessionEventsHolder.event.h(screenName, "screen_name")
        val sessionEvent = SessionEvent(sessionEventsHolder.event)
        val pushNotificationOptions = PayloadUtils.defaultOptions()
        typeWriter.analytics.g("Push Notification Clicked", sessionEvent.event,
            pushNotificationOptions)
    }

}
