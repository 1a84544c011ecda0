package app.analytics.events2

import app.factory.AnalyticsClientProvider
import app.factory.EventProperties
import app.factory.ModelFactory
import app.factory2.OrdersListViewModel
import app.factory2.ComponentFactory
import app.factory2.TaskFrequency
import app.redflags.getRedFlagsCount
import app.tracking.TrackOptions
import app.visit3.Visit

/**
 * Most events use the route planning builders and TaskFrequency options. Button clicks use the
 * common-event builder, client and defaults instead.
 */
internal class VisitListEventTracker(
    private val analytics: OrdersListViewModel,
    private val routePlanningEventBuilderProvider: ComponentFactory,
    private val analyticsProvider: AnalyticsClientProvider,
    private val commonEventBuilderProvider: ModelFactory,
) : VisitListEvents {

    /**
     * term is sent verbatim as "search_free_text", and the screen is always "Visit List".
     */
    override fun trackPocSearchFailed(term: String) {
        routePlanningEventBuilderProvider.provideRouter().apply {
            properties.run {
                h("Visit List", "screen_name")
                h(term, "search_free_text")
            }
        }.also {
            analytics.analytics.g(
                "POC Search Failed",
                it.properties,
                TaskFrequency.createOptions()
            )
        }
    }

    /**
     * routeCount is reported as "total_visits". "entry_method" is always written as null here.
     */
    override fun trackRouteImported(routeCount: Int, routeDate: String?, weekDay: String?) {
        routePlanningEventBuilderProvider.provideLoader().apply {
            properties.run {
                h(routeDate, "route_date")
                h(routeCount.toLong(), "total_visits")
                h(weekDay, "week_day")
                h(null, "entry_method")
            }
        }.also {
            analytics.analytics.g(
                "Route Imported",
                it.properties,
                TaskFrequency.createOptions()
            )
        }
    }

    /**
     * Counts are widened to Long, and the screen is always "Visit Map".
     */
    override fun trackVisitMapViewed(completedVisits: Int, openVisits: Int, totalVisits: Int) {
        routePlanningEventBuilderProvider.provideAdapter().apply {
            properties.run {
                h(totalVisits.toLong(), "total_visits")
                h(openVisits.toLong(), "open_visits")
                h(completedVisits.toLong(), "completed_visits")
                h("Visit Map", "screen_name")
            }
        }.also {
            analytics.analytics.g(
                "Visit Map Viewed",
                it.properties,
                TaskFrequency.createOptions()
            )
        }
    }

    /**
     * POC fields come from visit, but visit_id comes from the separate visitId parameter and not
     * from visit.
     */
    override fun trackPinClicked(
        distance: Long,
        position: Long?,
        totalVisits: Long?,
        visitId: String?,
        visit: Visit,
    ) {
        routePlanningEventBuilderProvider.provideInput().apply {
            properties.run {
                h(distance, "poc_distance")
                h(visit.accountId, "poc_id")
                h(visit.accountName, "poc_name")
                h(visit.accountChallengeId, "challenge_id")
                h(position, "position")
                h("Visit Map", "screen_name")
                h(totalVisits, "total_visits")
                h(visitId, "visit_id")
                h(visit.status.visitStatusToAnalytics, "visit_status")
                h(visit.type.visitTypeToAnalytics, "visit_type")
                // A null sollaLio gives a null red-flag count, not zero.
                h(visit.sollaLio?.getRedFlagsCount()?.toLong(), "total_red_flags")
            }
        }.also {
            analytics.analytics.g(
                "Pin Clicked",
                it.properties,
                TaskFrequency.createOptions()
            )
        }
    }

    /**
     * This is the only event here that goes through the common client and its builder. referrer
     * and url are always null.
     */
    override fun trackButtonClicked(label: String, name: String) {
        commonEventBuilderProvider.newSummary().apply {
            properties.run {
                h(label, "button_label")
                h(name, "button_name")
                h("Visit List", "screen_name")
                h(null, "referrer")
                h(null, "url")
            }
        }.also {
            analyticsProvider.analytics.g(
                "Button Clicked",
                it.properties,
                // options filled from the shared common-event defaults
                TrackOptions(3).apply { putAll(EventProperties.defaults) }
            )
        }
    }

    /**
     * All three counts may be null and are passed through unchanged.
     */
    override fun trackMapCaptionViewed(totalVisits: Long?, openVisits: Long?, completedVisits: Long?) {
        routePlanningEventBuilderProvider.provideFormatter().apply {
            properties.run {
                h(totalVisits, "total_visits")
                h(openVisits, "open_visits")
                h(completedVisits, "completed_visits")
                h("Visit Map", "screen_name")
            }
        }.also {
            analytics.analytics.g(
                "Map Caption Viewed",
                it.properties,
                TaskFrequency.createOptions()
            )
        }
    }

    /**
     * A null resultCount gives a null "search_results", not 0.
     */
    override fun trackPocSearched(
        resultCount: Int?,
        resultCategories: String?,
        tabName: String,
    ) {
        routePlanningEventBuilderProvider.provideMapper().apply {
            properties.run {
                h("Visit List", "screen_name")
                h(resultCount?.toLong(), "search_results")
                h(resultCategories, "result_categories")
                h(tabName, "tab_name")
            }
        }.also {
            analytics.analytics.g(
                "POC Searched",
                it.properties,
                TaskFrequency.createOptions()
            )
        }
    }
}
