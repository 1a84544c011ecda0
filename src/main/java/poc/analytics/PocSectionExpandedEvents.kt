/*
 * Lists five POC section tracking calls, each taking the same four nullable values: poc id, poc
 * name, challenge id and visit id. In PocSectionTracker, every call sends exactly one Segment
 * event built from these values and a shared screen name.
 */
package poc.analytics

/**
 * Analytics sink for POC details section events.
 */
interface PocSectionExpandedEvents {
    fun trackRedemptionsSuggestionsExpanded(
        pocId: String?,
        pocName: String?,
        challengeId: String?,
        visitId: String?,
    )

    fun trackPocRewardsFullyViewed(
        pocId: String?,
        pocName: String?,
        challengeId: String?,
        visitId: String?,
    )

    fun trackRewardsChallengesExpanded(
        pocId: String?,
        pocName: String?,
        challengeId: String?,
        visitId: String?,
    )

    fun trackOpenChallengesExpanded(
        pocId: String?,
        pocName: String?,
        challengeId: String?,
        visitId: String?,
    )

    fun trackRecentRedemptionsExpanded(
        pocId: String?,
        pocName: String?,
        challengeId: String?,
        visitId: String?,
    )
}
