/*
 * Turns POC details section interactions into Segment track calls. Four methods take a properties
 * object from the matching PlanPocVisitEventBuilderProvider builder (subTask, rewardsChallenges,
 * openChallenges or recentRedemptions). They put the shared keys on it with apply, then hand that
 * same object to track through also. Options for every call come from OrderDetailsEvent.create().
 * No state is kept between calls beyond the two injected dependencies.
 */
package poc.analytics

import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import app.analytics4.AnalyticsFactory as AnalyticsProvider
import app.analytics4.PayloadUtils as OrderDetailsEvent
import app.analytics.provider.PlanPocVisitEventBuilderProvider

/**
 * Every event here sends screen_name "POC Details Viewed" plus poc_id, poc_name, challenge_id and
 * visit_id. Only the event name and the starting property set differ between methods. A client
 * that is not an Analytics makes each call throw ClassCastException.
 */
class PocSectionTracker(
    private val eventBuilderProvider: PlanPocVisitEventBuilderProvider,
    private val analytics: AnalyticsProvider,
) : PocSectionExpandedEvents {

    override fun trackRedemptionsSuggestionsExpanded(
        pocId: String?,
        pocName: String?,
        challengeId: String?,
        visitId: String?,
    ) {
        // Redemptions suggestions use the subTask() builder. Any properties that builder already
        // holds go out with this event unless one of the five keys below replaces them.
        eventBuilderProvider.subTask().properties.apply {
            putValue("screen_name", "POC Details Viewed")
            putValue("poc_id", pocId)
            putValue("poc_name", pocName)
            putValue("challenge_id", challengeId)
            putValue("visit_id", visitId)
        }.also {
            (analytics.client as Analytics).track(
                "Redemptions Suggestions Expanded",
                it,
                OrderDetailsEvent.create()
            )
        }
    }

    /**
     * Only the five keys below are sent, since the new Properties starts with nothing else.
     */
    override fun trackPocRewardsFullyViewed(
        pocId: String?,
        pocName: String?,
        challengeId: String?,
        visitId: String?,
    ) {
        // This is the only method here that starts from a new Properties instead of a provider builder.
        Properties().apply {
            putValue("screen_name", "POC Details Viewed")
            putValue("poc_id", pocId)
            putValue("poc_name", pocName)
            putValue("challenge_id", challengeId)
            putValue("visit_id", visitId)
        }.also {
            (analytics.client as Analytics).track(
                "POC Rewards Fully Viewed",
                it,
                OrderDetailsEvent.create()
            )
        }
    }

    /**
     * Same pattern with the rewardsChallenges() builder and the event name "Rewards Challenges
     * Expanded".
     */
    override fun trackRewardsChallengesExpanded(
        pocId: String?,
        pocName: String?,
        challengeId: String?,
        visitId: String?,
    ) {
        eventBuilderProvider.rewardsChallenges().properties.apply {
            putValue("screen_name", "POC Details Viewed")
            putValue("poc_id", pocId)
            putValue("poc_name", pocName)
            putValue("challenge_id", challengeId)
            putValue("visit_id", visitId)
        }.also {
            (analytics.client as Analytics).track(
                "Rewards Challenges Expanded",
                it,
                OrderDetailsEvent.create()
            )
        }
    }

    /**
     * Starts from openChallenges(); the event name is the only other difference from the rewards
     * challenges method.
     */
    override fun trackOpenChallengesExpanded(
        pocId: String?,
        pocName: String?,
        challengeId: String?,
        visitId: String?,
    ) {
        eventBuilderProvider.openChallenges().properties.apply {
            putValue("screen_name", "POC Details Viewed")
            putValue("poc_id", pocId)
            putValue("poc_name", pocName)
            putValue("challenge_id", challengeId)
            putValue("visit_id", visitId)
        }.also {
            (analytics.client as Analytics).track(
                "Open Challenges Expanded",
                it,
                OrderDetailsEvent.create()
            )
        }
    }

    /**
     * Starts from recentRedemptions(). As with the other builder-based methods, the track call
     * receives the builder's own properties object, not a copy.
     */
    override fun trackRecentRedemptionsExpanded(
        pocId: String?,
        pocName: String?,
        challengeId: String?,
        visitId: String?,
    ) {
        eventBuilderProvider.recentRedemptions().properties.apply {
            putValue("screen_name", "POC Details Viewed")
            putValue("poc_id", pocId)
            putValue("poc_name", pocName)
            putValue("challenge_id", challengeId)
            putValue("visit_id", visitId)
        }.also {
            (analytics.client as Analytics).track(
                "Recent Redemptions Expanded",
                it,
                OrderDetailsEvent.create()
            )
        }
    }
}
