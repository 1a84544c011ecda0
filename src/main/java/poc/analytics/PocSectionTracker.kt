package poc.analytics

import com.segment.analytics.b_2
import com.segment.analytics.e0_2
import tracking.AnalyticsProvider
import tracking.OrderDetailsEvent
import tracking.PlanPocVisitEventBuilderProvider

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
            h("POC Details Viewed", "screen_name")
            h(pocId, "poc_id")
            h(pocName, "poc_name")
            h(challengeId, "challenge_id")
            h(visitId, "visit_id")
        }.also {
            (analytics.client as b_2).g(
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
            h("POC Details Viewed", "screen_name")
            h(pocId, "poc_id")
            h(pocName, "poc_name")
            h(challengeId, "challenge_id")
            h(visitId, "visit_id")
        }.also {
            (analytics.client as b_2).g(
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
            h("POC Details Viewed", "screen_name")
            h(pocId, "poc_id")
            h(pocName, "poc_name")
            h(challengeId, "challenge_id")
            h(visitId, "visit_id")
        }.also {
            (analytics.client as b_2).g(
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
            h("POC Details Viewed", "screen_name")
            h(pocId, "poc_id")
            h(pocName, "poc_name")
            h(challengeId, "challenge_id")
            h(visitId, "visit_id")
        }.also {
            (analytics.client as b_2).g(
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
            h("POC Details Viewed", "screen_name")
            h(pocId, "poc_id")
            h(pocName, "poc_name")
            h(challengeId, "challenge_id")
            h(visitId, "visit_id")
        }.also {
            (analytics.client as b_2).g(
                "Recent Redemptions Expanded",
                it,
                OrderDetailsEvent.create()
            )
        }
    }
}
