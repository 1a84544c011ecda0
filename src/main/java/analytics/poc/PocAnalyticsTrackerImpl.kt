/*
 * Reports visit events by filling a property object from the Visit and the call's counts, then
 * sending it to an analytics client under a fixed event name. The profile event takes its
 * properties from a report made by commonProvider and sends them through analyticsProvider. The
 * details and direction events take a builder from routePlanningEventBuilderProvider, add
 * distance, name and challenge, and send through analyticsWrapper. Int counts and positions are
 * widened to Long before they are stored.
 */
package analytics.poc

import app.analytics4.AnalyticsFactory as AnalyticsClientProvider
import app.analytics4.PayloadUtils as EventProperties
import app.factory.ModelFactory
import app.factory2.ComponentFactory
import app.factory2.EmptyEventProperties
import app.analytics4.AnalyticsFactory as PocsWithoutOrdersEventBuilderProvider
import app.helpers.kmToMeters
import app.visit3.Visit
import app.collection.PropertyMap

/**
 * analyticsWrapper and analyticsProvider have the same type, AnalyticsFactory, imported under two
 * alias names.
 */
class PocAnalyticsTrackerImpl (
    private val analyticsWrapper: PocsWithoutOrdersEventBuilderProvider,
    private val analyticsProvider: AnalyticsClientProvider,
    private val routePlanningEventBuilderProvider: ComponentFactory,
    private val commonProvider: ModelFactory,
    label: String?

) : PocAnalyticsTracker {

    override fun trackProfileViewed(
        visit: Visit,
        position: Int,
        totalVisits: Int,
        totalRedFlags: Int,
        entryMethod: String?,
        screenName: String?
    ) {
        // entry_method goes in through report.properties before props is read from the same
        // object, so it lands beside the other keys.
        val report = commonProvider.newReport()
        report.properties.putValue("entry_method", entryMethod)
        val props = report.properties
        props.apply {
            putValue("poc_id", visit.accountId)
            putValue("position", position.toLong())
            putValue("screen_name", screenName)
            putValue("total_red_flags", totalRedFlags.toLong())
            putValue("total_visits", totalVisits.toLong())
            putValue("visit_id", visit.visitId)
            putValue("visit_status", visit.status.visitStatusToAnalytics)
        }
        // The options start from EventProperties.defaults, while the other two events pass
        // EmptyEventProperties.create() instead.
        val options = PropertyMap(3)
        options.putAll(EventProperties.defaults)
        analyticsProvider.analytics.track(
            "POC Profile Viewed",
            props,
            options
        )

    }

    override fun trackVisitDetailsViewed(
        totalVisits: Int,
        position: Int,
        visit: Visit,
        totalRedFlags: Int,
        totalTasks: Int,
        screenName: String?,
    ) {

        val eventBuilder = routePlanningEventBuilderProvider.provideSurface()
        // poc_distance is the kmToMeters result converted with toLong, so any fractional part is
        // dropped before sending.
        eventBuilder.properties.putValue(
            "poc_distance",
            visit.distance.kmToMeters.toLong()
        )
        val props = eventBuilder.properties
        props.apply {
            putValue("poc_id", visit.accountId)
            putValue("poc_name", visit.accountName)
            putValue("challenge_id", visit.accountChallengeId)
            putValue("position", position.toLong())
            putValue("screen_name", screenName)
            putValue("total_red_flags", totalRedFlags.toLong())
            // The call has no green-flag or case counts, so these two keys are given null.
            putValue("total_green_flags", null)
            putValue("total_cases", null)
            putValue("total_tasks", totalTasks.toLong())
            putValue("total_visits", totalVisits.toLong())
            putValue("visit_id", visit.visitId)
            putValue("visit_status", visit.status.visitStatusToAnalytics)
            putValue("visit_type", visit.type.visitTypeToAnalytics)
        }

        analyticsWrapper.analytics
            .track("Visit Details Viewed", props, EmptyEventProperties.create())
    }

    override fun trackDirectionClicked(
        position: Int,
        totalVisits: Int,
        visit: Visit,
        screenName: String?
    ) {
        // Sends the same keys as the details event minus the flag and task counts, but builds them
        // with provideFormatter rather than provideSurface.
        val eventBuilder = routePlanningEventBuilderProvider.provideFormatter()
        eventBuilder.properties.putValue(
            "poc_distance",
            visit.distance.kmToMeters.toLong()
        )
        val props = eventBuilder.properties
        props.apply {
            putValue("poc_id", visit.accountId)
            putValue("poc_name", visit.accountName)
            putValue("challenge_id", visit.accountChallengeId)
            putValue("position", position.toLong())
            putValue("screen_name", screenName)
            putValue("total_visits", totalVisits.toLong())
            putValue("visit_id", visit.visitId)
            putValue("visit_status", visit.status.visitStatusToAnalytics)
            putValue("visit_type", visit.type.visitTypeToAnalytics)
        }

        analyticsWrapper.analytics
            .track("POC Direction Clicked", props, EmptyEventProperties.create())
    }

}
