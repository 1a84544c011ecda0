/*
 * Sends feed and publish analytics events for one fixed screen. Each method gets a fresh builder
 * from the ServiceFactory, writes the screen name and any call-specific values into its
 * properties, wraps them in a method-specific event type, and passes them with an event name and
 * PayloadUtils default options to the tracker's client. No state is kept between calls apart from
 * the two constructor values. Each method dereferences tracker with !!, so a null tracker makes
 * any call throw NullPointerException after the builder has been filled.
 */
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

class GalriBexAnalytics(val bdrProfileEventProvider: ServiceFactory, val tracker: AnalyticsFactory?) :
				AnalyticsEvents {
	/**
	 * The failure reason is the same fixed string on every call, since the method takes no
	 * argument describing the cause.
	 */
	override fun trackPublishFailed() {
		val builder = bdrProfileEventProvider.publishFailedEvent()
		// putValue takes the key first and the value second; every event here carries the same fixed
		// screen name.
		builder.properties.putValue("screen_name", "GalriBexFeedFragment")
		val properties = builder.properties
		properties.putValue("failure_reason", "ValueIsNull")
		val event = StorageEvent(properties)
		tracker!!.client.track("New Publish Failed", event.properties, PayloadUtils.defaultOptions())
	}

	override fun trackPublishStarted() {
		val builder = bdrProfileEventProvider.publishStartedEvent()
		builder.properties.putValue("screen_name", "GalriBexFeedFragment")
		val event = TimerEvent(builder.properties)
		tracker!!.client.track("New Publish Started", event.properties, PayloadUtils.defaultOptions())
	}

	/**
	 * Like trackPublishFailed, this records the constant failure reason; only the builder, the
	 * wrapper type and the event name differ.
	 */
	override fun trackFeedViewFailed() {
		val builder = bdrProfileEventProvider.feedViewFailedEvent()
		builder.properties.putValue("screen_name", "GalriBexFeedFragment")
		val properties = builder.properties
		properties.putValue("failure_reason", "ValueIsNull")
		val event = FilterEvent(properties)
		tracker!!.client.track("Feed Viewed Failed", event.properties, PayloadUtils.defaultOptions())
	}

	/**
	 * Like trackPublishStarted, this sends no property beyond the screen name.
	 */
	override fun trackPublishCancelled() {
		val builder = bdrProfileEventProvider.publishCancelledEvent()
		builder.properties.putValue("screen_name", "GalriBexFeedFragment")
		val event = RequestEvent(builder.properties)
		tracker!!.client.track("New Publish Cancelled", event.properties, PayloadUtils.defaultOptions())
	}

	override fun trackFeedViewed(posts: ArrayList<*>?) {
		val builder = bdrProfileEventProvider.feedViewedEvent()
		builder.properties.putValue("screen_name", "GalriBexFeedFragment")
		// The posts are mapped by PayloadUtils.unwrap before being stored under "posts", and
		// that call also receives a null list.
		val postList = PayloadUtils.unwrap(posts)
		val properties = builder.properties
		properties.putValue("posts", postList)
		val event = OptionEvent(properties)
		tracker!!.client.track("Feed Viewed Successful", event.properties, PayloadUtils.defaultOptions())
	}

	/**
	 * All four values are stored as given under snake_case keys; none is checked, trimmed or
	 * formatted here.
	 */
	override fun trackPublishSuccessful(
					postDateTime: String,
					postText: String,
					writerName: String,
					pocName: String
	) {
		val builder = bdrProfileEventProvider.publishSuccessfulEvent()
		builder.properties.putValue("screen_name", "GalriBexFeedFragment")
		val properties = builder.properties
		properties.putValue("post_date_time", postDateTime)
		properties.putValue("post_text", postText)
		properties.putValue("writer_name", writerName)
		properties.putValue("poc_name", pocName)
		val event = TokenEvent(properties)
		tracker!!.client.track("New Publish Successful", event.properties, PayloadUtils.defaultOptions())
	}

	/**
	 * Unlike trackPublishSuccessful, only the post text is recorded, with no date, writer or poc
	 * name.
	 */
	override fun trackPublishCompleted(postText: String?) {
		val builder = bdrProfileEventProvider.publishCompletedEvent()
		builder.properties.putValue("screen_name", "GalriBexFeedFragment")
		val properties = builder.properties
		// postText may be null and is passed to putValue unchanged.
		properties.putValue("post_text", postText)
		val event = SenderEvent(properties)
		tracker!!.client.track("New Publish Completed", event.properties, PayloadUtils.defaultOptions())
	}
}
