package app.analytics.events

import app.analytics4.AnalyticsFactory
import app.analytics4.FilterEvent
import app.analytics4.OptionEvent
import app.analytics4.PayloadUtils
import app.analytics4.RequestEvent
import app.analytics4.SenderEvent
import app.analytics4.ServiceFactory
import app.analytics4.StorageEvent
import app.analytics4.TimerEvent
import app.analytics4.TokenEvent

/**
 * tracker is nullable, but every track method uses it with !!, so any call made while it is null
 * throws NullPointerException after the properties are built.
 */
class GalriBexAnalytics(val bdrProfileEventProvider: ServiceFactory, val tracker: AnalyticsFactory?) :
				AnalyticsEvents {
	override fun trackPublishFailed() {
		val builder = bdrProfileEventProvider.publishFailedEvent()
		// h takes the value first and the key second; every event here carries the same fixed
		// screen name.
		builder.properties.h("GalriBexFeedFragment", "screen_name")
		val properties = builder.properties
		// The failure reason is always the literal "ValueIsNull"; no actual cause reaches this
		// method.
		properties.h("ValueIsNull", "failure_reason")
		val event = StorageEvent(properties)
		tracker!!.client.then("New Publish Failed", event.properties, PayloadUtils.defaultOptions())
	}

	override fun trackPublishStarted() {
		val builder = bdrProfileEventProvider.publishStartedEvent()
		builder.properties.h("GalriBexFeedFragment", "screen_name")
		val event = TimerEvent(builder.properties)
		tracker!!.client.then("New Publish Started", event.properties, PayloadUtils.defaultOptions())
	}

	override fun trackFeedViewFailed() {
		val builder = bdrProfileEventProvider.feedViewFailedEvent()
		builder.properties.h("GalriBexFeedFragment", "screen_name")
		val properties = builder.properties
		properties.h("ValueIsNull", "failure_reason")
		val event = FilterEvent(properties)
		tracker!!.client.then("Feed Viewed Failed", event.properties, PayloadUtils.defaultOptions())
	}

	override fun trackPublishCancelled() {
		val builder = bdrProfileEventProvider.publishCancelledEvent()
		builder.properties.h("GalriBexFeedFragment", "screen_name")
		val event = RequestEvent(builder.properties)
		tracker!!.client.then("New Publish Cancelled", event.properties, PayloadUtils.defaultOptions())
	}

	override fun trackFeedViewed(posts: ArrayList<*>?) {
		val builder = bdrProfileEventProvider.feedViewedEvent()
		builder.properties.h("GalriBexFeedFragment", "screen_name")
		// The posts are mapped by PayloadUtils.mapPosts before being stored under "posts", and
		// that call also receives a null list.
		val postList = PayloadUtils.mapPosts(posts)
		val properties = builder.properties
		properties.h(postList, "posts")
		val event = OptionEvent(properties)
		tracker!!.client.then("Feed Viewed Successful", event.properties, PayloadUtils.defaultOptions())
	}

	override fun trackPublishSuccessful(
					postDateTime: String,
					postText: String,
					writerName: String,
					pocName: String
	) {
		val builder = bdrProfileEventProvider.publishSuccessfulEvent()
		builder.properties.h("GalriBexFeedFragment", "screen_name")
		val properties = builder.properties
		properties.h(postDateTime, "post_date_time")
		properties.h(postText, "post_text")
		properties.h(writerName, "writer_name")
		properties.h(pocName, "poc_name")
		val event = TokenEvent(properties)
		tracker!!.client.then("New Publish Successful", event.properties, PayloadUtils.defaultOptions())
	}

	override fun trackPublishCompleted(postText: String?) {
		val builder = bdrProfileEventProvider.publishCompletedEvent()
		builder.properties.h("GalriBexFeedFragment", "screen_name")
		val properties = builder.properties
		// postText may be null and is passed to h unchanged.
		properties.h(postText, "post_text")
		val event = SenderEvent(properties)
		tracker!!.client.then("New Publish Completed", event.properties, PayloadUtils.defaultOptions())
	}
}
