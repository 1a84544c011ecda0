package analytics.poc

import app.factory.AnalyticsClientProvider
import app.factory.EventProperties
import app.factory.ModelFactory
import app.factory2.ComponentFactory
import app.factory2.EmptyEventProperties
import app.factory2.PocsWithoutOrdersEventBuilderProvider
import app.helpers.kmToMeters
import app.visit3.Visit
import y1.e_2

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
        val report = commonProvider.newReport()
        report.properties.h(entryMethod, "entry_method")
        // Same properties object that already holds entry_method, so both writes end up in one
        // event.
        val props = report.properties
        props.apply {
            h(visit.accountId, "poc_id")
            // Ints are widened to Long for the property setter, so no value is lost.
            h(position.toLong(), "position")
            h(screenName, "screen_name")
            h(totalRedFlags.toLong(), "total_red_flags")
            h(totalVisits.toLong(), "total_visits")
            h(visit.visitId, "visit_id")
            h(visit.status.visitStatusToAnalytics, "visit_status")
        }
        val options = e_2(3)
        // Only this event carries EventProperties.defaults; the other two send empty options.
        options.d(EventProperties.defaults)
        // Sent through analyticsProvider, while the other two events go through analyticsWrapper.
        analyticsProvider.analytics.g(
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
        eventBuilder.properties.h(
            visit.distance.kmToMeters.toLong(),
            "poc_distance"
        )
        val props = eventBuilder.properties
        props.apply {
            h(visit.accountId, "poc_id")
            h(visit.accountName, "poc_name")
            h(visit.accountChallengeId, "challenge_id")
            h(position.toLong(), "position")
            h(screenName, "screen_name")
            h(totalRedFlags.toLong(), "total_red_flags")
            // Green flags and cases are always sent as null; no count is taken for them here.
            h(null, "total_green_flags")
            h(null, "total_cases")
            h(totalTasks.toLong(), "total_tasks")
            h(totalVisits.toLong(), "total_visits")
            h(visit.visitId, "visit_id")
            h(visit.status.visitStatusToAnalytics, "visit_status")
            h(visit.type.visitTypeToAnalytics, "visit_type")
        }

        analyticsWrapper.analytics
            .g("Visit Details Viewed", props, EmptyEventProperties.create())
    }

    override fun trackDirectionClicked(
        position: Int,
        totalVisits: Int,
        visit: Visit,
        screenName: String?
    ) {
        // Direction clicks use the formatter builder, visit details the surface builder.
        val eventBuilder = routePlanningEventBuilderProvider.provideFormatter()
        eventBuilder.properties.h(
            visit.distance.kmToMeters.toLong(),
            "poc_distance"
        )
        val props = eventBuilder.properties
        props.apply {
            h(visit.accountId, "poc_id")
            h(visit.accountName, "poc_name")
            h(visit.accountChallengeId, "challenge_id")
            h(position.toLong(), "position")
            h(screenName, "screen_name")
            // This event carries no red-flag or task totals.
            h(totalVisits.toLong(), "total_visits")
            h(visit.visitId, "visit_id")
            h(visit.status.visitStatusToAnalytics, "visit_status")
            h(visit.type.visitTypeToAnalytics, "visit_type")
        }

        analyticsWrapper.analytics
            .g("POC Direction Clicked", props, EmptyEventProperties.create())
    }

}
