/*
 * Declares the tracking calls for a post's publish lifecycle and for feed views; only the success
 * call requires non-null post details.
 */
package app.analytics.events

interface AnalyticsEvents {
    fun trackPublishFailed()
    fun trackPublishStarted()
    fun trackFeedViewFailed()
    fun trackPublishCancelled()
    fun trackFeedViewed(posts: ArrayList<*>?)
    fun trackPublishSuccessful(postDateTime: String, postText: String, writerName: String, pocName: String)
    fun trackPublishCompleted(postText: String?)
}
