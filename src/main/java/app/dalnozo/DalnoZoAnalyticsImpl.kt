/*
 * Turns each contextual sync action into one tracked analytics event. Every method follows the
 * same steps: it takes a fresh builder from the service factory, writes the screen name and, for
 * all but the cancel event, one more property into its properties, wraps them in a typed event,
 * and hands that event's properties to the analytics client with default options under a fixed
 * event name. The methods share no state beyond the two injected factories, so they can be called
 * in any order.
 */
package app.dalnozo

import androidx.room.DateUtils
import app.analytics4.AnalyticsFactory
import app.analytics4.ErrorEvent
import app.analytics4.JobEvent
import app.analytics4.OriginEvent
import app.analytics4.PageEvent
import app.analytics4.PayloadUtils
import app.analytics4.QueueEvent
import app.analytics4.ReferrerEvent
import app.analytics4.ServiceFactory
import app.analytics4.UserEvent

class DalnoZoAnalyticsImpl(
    private val bdrProfileEventProvider: ServiceFactory,
    private val typeWriter: AnalyticsFactory
) : DalnoZoAnalytics {

    /**
     * This is a getter, not a stored value, so each event gets a fresh timestamp from
     * DateUtils.currentUtcTimestamp() at the moment it is built.
     */
    private val currentDate: String
        get() = DateUtils.currentUtcTimestamp()

    override fun triggerDalnoZoCancelButtonClicked(screenName: String) {
        // Only the screen name is recorded here; this is the one event with no date or other extra
        // property.
        val builder = bdrProfileEventProvider.errorEventBuilder()
        builder.properties.putValue("screen_name", screenName)
        val event = ErrorEvent(builder.properties)
        val options = PayloadUtils.defaultOptions()
        typeWriter.analytics.track("Contextual Sync Cancel Button Clicked", event.properties, options)
    }

    override fun triggerDalnoZoFailed(screenName: String) {
        val builder = bdrProfileEventProvider.referrerEventBuilder()
        builder.properties.putValue("screen_name", screenName)
        // The timestamp is read while the event is being built, so it marks when the failure was
        // reported.
        builder.properties.putValue("card_date", currentDate)
        val event = ReferrerEvent(builder.properties)
        val options = PayloadUtils.defaultOptions()
        typeWriter.analytics.track("Contextual Sync Failed", event.properties, options)
    }

    override fun triggerDalnoZoSuccessful(screenName: String) {
        val builder = bdrProfileEventProvider.userEventBuilder()
        builder.properties.putValue("screen_name", screenName)
        builder.properties.putValue("card_date", currentDate)
        val event = UserEvent(builder.properties)
        val options = PayloadUtils.defaultOptions()
        typeWriter.analytics.track("Contextual Sync Successful", event.properties, options)
    }

    override fun triggerDalnoZoTryAgainButtonClicked(screenName: String, attempt: Long) {
        val builder = bdrProfileEventProvider.jobEventBuilder()
        builder.properties.putValue("screen_name", screenName)
        // The attempt count is passed through unchanged, with no range check.
        builder.properties.putValue("attempt", attempt)
        val event = JobEvent(builder.properties)
        val options = PayloadUtils.defaultOptions()
        typeWriter.analytics.track("Contextual Sync Try Again Button Clicked", event.properties, options)
    }

    override fun triggerGotItButtonClicked(screenName: String) {
        val builder = bdrProfileEventProvider.queueEventBuilder()
        builder.properties.putValue("screen_name", screenName)
        builder.properties.putValue("card_date", currentDate)
        val event = QueueEvent(builder.properties)
        val options = PayloadUtils.defaultOptions()
        typeWriter.analytics.track("Got It Button Clicked", event.properties, options)
    }

    override fun triggerSyncButtonClicked(screenName: String) {
        val builder = bdrProfileEventProvider.pageEventBuilder()
        builder.properties.putValue("screen_name", screenName)
        // This event stores its timestamp under sync_clicked_date, while the failed, successful,
        // got-it and warn events use card_date.
        builder.properties.putValue("sync_clicked_date", currentDate)
        val event = PageEvent(builder.properties)
        val options = PayloadUtils.defaultOptions()
        typeWriter.analytics.track("Sync Button Clicked", event.properties, options)
    }

    override fun triggerWarnDalnoZo(screenName: String) {
        val builder = bdrProfileEventProvider.originEventBuilder()
        builder.properties.putValue("screen_name", screenName)
        builder.properties.putValue("card_date", currentDate)
        val event = OriginEvent(builder.properties)
        val options = PayloadUtils.defaultOptions()
        typeWriter.analytics.track("Warn Contextual Sync", event.properties, options)
    }
}
