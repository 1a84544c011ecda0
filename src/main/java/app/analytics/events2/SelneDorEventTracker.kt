/*
 * Reports the visit justification flow to analytics: started, step completed, completed and
 * canceled. Each method takes its own builder from the EndVisitEventBuilderProvider and fills the
 * builder's event with fields read from a VisitModel. It then tracks that event with
 * RouteEventOptions.createOptions(). All four events share poc_id, poc_name, challenge_id,
 * visit_id and visit_type, so a change to how those are read must be made in every method.
 */
package app.analytics.events2

import app.analytics4.AnalyticsFactory as AnalyticsProvider
import app.endvisit.factory.EndVisitEventBuilderProvider as ObjectFactory
import app.analytics4.PayloadUtils as RouteEventOptions
import app.visit2.VisitModel

internal class SelneDorEventTracker(
    private val analytics: AnalyticsProvider,
    private val endVisitEventBuilderProvider: ObjectFactory
) : SelneDorEvents {

    override fun trackSelneDorStarted(
        visit: VisitModel,
        totalTasks: Int,
        screenName: String?
    ) {
        endVisitEventBuilderProvider
            .selneDorStarted()
            .apply {
                event.apply {
                    putValue("poc_id", visit.accountId)
                    // poc_name and challenge_id are read through visit.account with safe calls. A
                    // visit without an account therefore puts null for both, while poc_id still
                    // comes from visit.accountId.
                    putValue("poc_name", visit.account?.name)
                    putValue("challenge_id", visit.account?.challengeId)
                    // totalTasks comes from the caller rather than from the visit, and is widened
                    // to Long.
                    putValue("total_tasks", totalTasks.toLong())
                    putValue("visit_id", visit.visitId)
                    putValue("is_justification_gps_compliant", visit.isJustificationGPSCompliant)
                    putValue("visit_type", visit.type.visitTypeToAnalytics)
                    putValue("total_red_flags", visit.redFlagsCounter.toLong())
                    // screenName may be null and is put unchanged.
                    putValue("screen_name", screenName)
                }
            }.also {
                analytics.analytics.track("Visit Justification Started", it.event, RouteEventOptions.createOptions())
            }
    }

    override fun trackSelneDorStepCompleted(visit: VisitModel) {
        endVisitEventBuilderProvider
            .selneDorStepCompleted()
            .apply {
                event.apply {
                    putValue("poc_id", visit.accountId)
                    putValue("poc_name", visit.account?.name)
                    putValue("challenge_id", visit.account?.challengeId)
                    putValue("visit_id", visit.visitId)
                    // The step event adds the justification text from exceptionReport and omits
                    // the task, GPS and red-flag fields.
                    putValue("visit_justification", visit.exceptionReport)
                    putValue("visit_type", visit.type.visitTypeToAnalytics)
                }
            }.also {
                analytics.analytics.track(
                    "Visit Justification Step Completed",
                    it.event,
                    RouteEventOptions.createOptions()
                )
            }
    }

    override fun trackSelneDorCompleted(visit: VisitModel, totalTasks: Int) {
        endVisitEventBuilderProvider
            .selneDorCompleted()
            .apply {
                event.apply {
                    putValue("poc_id", visit.accountId)
                    putValue("poc_name", visit.account?.name)
                    putValue("challenge_id", visit.account?.challengeId)
                    putValue("total_tasks", totalTasks.toLong())
                    putValue("visit_id", visit.visitId)
                    // The completed event carries every started field except screen_name, plus the
                    // justification text.
                    putValue("is_justification_gps_compliant", visit.isJustificationGPSCompliant)
                    putValue("visit_justification", visit.exceptionReport)
                    putValue("visit_type", visit.type.visitTypeToAnalytics)
                    putValue("total_red_flags", visit.redFlagsCounter.toLong())
                }
            }.also {
                analytics.analytics.track(
                    "Visit Justification Completed",
                    it.event,
                    RouteEventOptions.createOptions()
                )
            }
    }

    override fun trackSelneDorCanceled(visit: VisitModel) {
        endVisitEventBuilderProvider
            .selneDorCanceled()
            .apply {
                event.apply {
                    // The canceled event carries only the five shared identifying fields.
                    putValue("poc_id", visit.accountId)
                    putValue("poc_name", visit.account?.name)
                    putValue("challenge_id", visit.account?.challengeId)
                    putValue("visit_id", visit.visitId)
                    putValue("visit_type", visit.type.visitTypeToAnalytics)
                }
            }.also {
                analytics.analytics.track(
                    "Visit Justification Canceled",
                    it.event,
                    RouteEventOptions.createOptions()
                )
            }
    }
}
