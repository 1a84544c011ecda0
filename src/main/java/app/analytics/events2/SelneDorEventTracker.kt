package app.analytics.events2

import app.quaterix.factory.AnalyticsProvider
import app.quaterix.factory.ObjectFactory
import app.quaterix.factory.RouteEventOptions
import app.visit2.VisitModel

/**
 * Every justification event carries the POC id, name and challenge id, the visit id and the visit
 * type.
 */
internal class SelneDorEventTracker(
    private val analytics: AnalyticsProvider,
    private val endVisitEventBuilderProvider: ObjectFactory
) : SelneDorEvents {

    /**
     * poc_name and challenge_id become null when visit.account is null. screen_name comes from the
     * caller because this event can start from more than one screen.
     */
    override fun trackSelneDorStarted(
        visit: VisitModel,
        totalTasks: Int,
        screenName: String
    ) {
        endVisitEventBuilderProvider
            .selneDorStarted()
            .apply {
                event.apply {
                    h(visit.accountId, "poc_id")
                    h(visit.account?.name, "poc_name")
                    h(visit.account?.challengeId, "challenge_id")
                    h(totalTasks.toLong(), "total_tasks")
                    h(visit.visitId, "visit_id")
                    h(visit.isJustificationGPSCompliant, "is_justification_gps_compliant")
                    h(visit.type.visitTypeToAnalytics, "visit_type")
                    h(visit.redFlagsCounter.toLong(), "total_red_flags")
                    h(screenName, "screen_name")
                }
            }.also {
                analytics.analytics.g("Visit Justification Started", it.event, RouteEventOptions.createOptions())
            }
    }

    /**
     * Step events carry exceptionReport as "visit_justification", but no task count and no GPS
     * compliance.
     */
    override fun trackSelneDorStepCompleted(visit: VisitModel) {
        endVisitEventBuilderProvider
            .selneDorStepCompleted()
            .apply {
                event.apply {
                    h(visit.accountId, "poc_id")
                    h(visit.account?.name, "poc_name")
                    h(visit.account?.challengeId, "challenge_id")
                    h(visit.visitId, "visit_id")
                    h(visit.exceptionReport, "visit_justification")
                    h(visit.type.visitTypeToAnalytics, "visit_type")
                }
            }.also {
                analytics.analytics.g(
                    "Visit Justification Step Completed",
                    it.event,
                    RouteEventOptions.createOptions()
                )
            }
    }

    /**
     * Repeats the started fields except screen_name, and adds the justification text from
     * exceptionReport.
     */
    override fun trackSelneDorCompleted(visit: VisitModel, totalTasks: Int) {
        endVisitEventBuilderProvider
            .selneDorCompleted()
            .apply {
                event.apply {
                    h(visit.accountId, "poc_id")
                    h(visit.account?.name, "poc_name")
                    h(visit.account?.challengeId, "challenge_id")
                    h(totalTasks.toLong(), "total_tasks")
                    h(visit.visitId, "visit_id")
                    h(visit.isJustificationGPSCompliant, "is_justification_gps_compliant")
                    h(visit.exceptionReport, "visit_justification")
                    h(visit.type.visitTypeToAnalytics, "visit_type")
                    h(visit.redFlagsCounter.toLong(), "total_red_flags")
                }
            }.also {
                analytics.analytics.g(
                    "Visit Justification Completed",
                    it.event,
                    RouteEventOptions.createOptions()
                )
            }
    }

    /**
     * Carries only the POC and visit identity fields and the visit type.
     */
    override fun trackSelneDorCanceled(visit: VisitModel) {
        endVisitEventBuilderProvider
            .selneDorCanceled()
            .apply {
                event.apply {
                    h(visit.accountId, "poc_id")
                    h(visit.account?.name, "poc_name")
                    h(visit.account?.challengeId, "challenge_id")
                    h(visit.visitId, "visit_id")
                    h(visit.type.visitTypeToAnalytics, "visit_type")
                }
            }.also {
                analytics.analytics.g(
                    " Visit Justification Canceled",
                    it.event,
                    RouteEventOptions.createOptions()
                )
            }
    }
}
