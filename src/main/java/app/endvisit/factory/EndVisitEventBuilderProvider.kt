package app.endvisit.factory

import app.factory2.EventBuilder

/**
 * Hands the end-of-visit, finish-route and justification trackers a fresh [EventBuilder] for each event.
 */
class EndVisitEventBuilderProvider {
    fun visitSummaryViewed() = EventBuilder()

    fun visitCompleted() = EventBuilder()

    fun finishRouteStarted() = EventBuilder()

    fun finishRouteStepCompleted() = EventBuilder()

    fun finishRouteCompleted() = EventBuilder()

    fun finishRouteCanceled() = EventBuilder()

    fun selneDorStarted() = EventBuilder()

    fun selneDorStepCompleted() = EventBuilder()

    fun selneDorCompleted() = EventBuilder()

    fun selneDorCanceled() = EventBuilder()
}
