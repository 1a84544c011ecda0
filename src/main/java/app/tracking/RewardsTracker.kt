package app.tracking

import app.analytics4.AnalyticsFactory
import app.analytics4.PayloadUtils
import com.segment.analytics.Properties

/** Sends what the rep does on a rewards list screen (redemptions, challenges, suggestions) to Segment. */
class RewardsTracker(private val analytics: AnalyticsFactory) {

    fun trackTapBack() = track("Rewards Back Tapped")

    fun trackRewardsScroll() = track("Rewards List Scrolled")

    private fun track(event: String) =
        analytics.analytics.track(event, Properties(), PayloadUtils.defaultOptions())
}
