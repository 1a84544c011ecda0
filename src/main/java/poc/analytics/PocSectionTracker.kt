package poc.analytics

import com.segment.analytics.Analytics as b_2
import com.segment.analytics.Properties as e0_2
import app.analytics4.AnalyticsFactory as AnalyticsProvider
import app.analytics4.PayloadUtils as OrderDetailsEvent
import app.analytics.provider.PlanPocVisitEventBuilderProvider

/**
 * Every event here sends screen_name "POC Details Viewed" plus poc_id, poc_name, challenge_id and
 * visit_id. Only the event name and the starting property set differ between methods. A client
 * that is not a b_2 makes each call throw ClassCastException.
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
        // Builds on the subTask builder's properties rather than a redemptions-specific one.
        eventBuilderProvider.subTask().properties.apply {
            putValue("screen_name", "POC Details Viewed")
            putValue("poc_id", pocId)
            putValue("poc_name", pocName)
            putValue("challenge_id", challengeId)
            putValue("visit_id", visitId)
        }.also {
            (analytics.client as b_2).track(
                "Redemptions Suggestions Expanded",
                it,
                OrderDetailsEvent.create()
            )
        }
    }

    override fun trackPocRewardsFullyViewed(
        pocId: String?,
        pocName: String?,
        challengeId: String?,
        visitId: String?,
    ) {
        // This is the only method here that starts from a new e0_2 instead of a provider builder.
        e0_2().apply {
            putValue("screen_name", "POC Details Viewed")
            putValue("poc_id", pocId)
            putValue("poc_name", pocName)
            putValue("challenge_id", challengeId)
            putValue("visit_id", visitId)
        }.also {
            (analytics.client as b_2).track(
                "POC Rewards Fully Viewed",
                it,
                OrderDetailsEvent.create()
            )
        }
    }

    override fun trackRewardsChallengesExpanded(
        pocId: String?,
        pocName: String?,
        challengeId: String?,
        visitId: String?,
    ) {
        // Builds on the rewardsChallenges builder's properties.
        eventBuilderProvider.rewardsChallenges().properties.apply {
            putValue("screen_name", "POC Details Viewed")
            putValue("poc_id", pocId)
            putValue("poc_name", pocName)
            putValue("challenge_id", challengeId)
            putValue("visit_id", visitId)
        }.also {
            (analytics.client as b_2).track(
                "Rewards Challenges Expanded",
                it,
                OrderDetailsEvent.create()
            )
        }
    }

    override fun trackOpenChallengesExpanded(
        pocId: String?,
        pocName: String?,
        challengeId: String?,
        visitId: String?,
    ) {
        // Builds on the openChallenges builder's properties.
        eventBuilderProvider.openChallenges().properties.apply {
            putValue("screen_name", "POC Details Viewed")
            putValue("poc_id", pocId)
            putValue("poc_name", pocName)
            putValue("challenge_id", challengeId)
            putValue("visit_id", visitId)
        }.also {
            (analytics.client as b_2).track(
                "Open Challenges Expanded",
                it,
                OrderDetailsEvent.create()
            )
        }
    }

    override fun trackRecentRedemptionsExpanded(
        pocId: String?,
        pocName: String?,
        challengeId: String?,
        visitId: String?,
    ) {
        // Builds on the recentRedemptions builder's properties.
        eventBuilderProvider.recentRedemptions().properties.apply {
            putValue("screen_name", "POC Details Viewed")
            putValue("poc_id", pocId)
            putValue("poc_name", pocName)
            putValue("challenge_id", challengeId)
            putValue("visit_id", visitId)
        }.also {
            (analytics.client as b_2).track(
                "Recent Redemptions Expanded",
                it,
                OrderDetailsEvent.create()
            )
        }
    }
}
