package app.analytics.provider

import app.factory2.EventBuilder

/**
 * Hands the POC and visit trackers a fresh [EventBuilder] for each event they send.
 */
class PlanPocVisitEventBuilderProvider {

    /** The visit-started event's builder, a fresh one on each read. */
    val visitEventBuilder: EventBuilder
        get() = EventBuilder()

    fun historyRequested() = EventBuilder()

    fun newRequestOpened() = EventBuilder()

    fun createEvent() = EventBuilder()

    fun seeMoreDetails() = EventBuilder()

    fun codeCopy() = EventBuilder()

    fun phoneCopy() = EventBuilder()

    fun phoneButtonClick() = EventBuilder()

    fun deliveryInfo() = EventBuilder()

    fun taxIdCopy() = EventBuilder()

    fun featureClicked() = EventBuilder()

    fun metricsKpis() = EventBuilder()

    fun flexibleKpi() = EventBuilder()

    fun subTask() = EventBuilder()

    fun openChallenges() = EventBuilder()

    fun recentRedemptions() = EventBuilder()

    fun rewardsChallenges() = EventBuilder()
}
