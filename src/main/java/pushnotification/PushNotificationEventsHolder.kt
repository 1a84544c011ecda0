/*
 * Keeps one process-wide PushNotificationEvents, which setupNotificationEventsInstance creates and
 * provideNotificationEventsInstance returns. The getter returns null until setup has run, and each
 * setup call replaces the previous instance.
 */
package pushnotification

import app.analytics4.AnalyticsFactory
import app.analytics4.ServiceFactoryImpl

object PushNotificationEventsHolder {
    private var pushNotificationEventsImpl: PushNotificationEvents? = null
    fun provideNotificationEventsInstance() = pushNotificationEventsImpl

    fun setupNotificationEventsInstance(typewriterAnalytics: AnalyticsFactory,
                                        bdrProfileEventBuilderProvider: ServiceFactoryImpl) {
        pushNotificationEventsImpl = PushNotificationEvents(typewriterAnalytics,
            bdrProfileEventBuilderProvider)
    }
}
