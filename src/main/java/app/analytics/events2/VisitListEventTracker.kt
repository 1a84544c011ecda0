/*
 * Reports visit list and visit map interactions to analytics. Most methods build from the
 * ComponentFactory and put fixed screen names and caller values on the builder's properties. They
 * then track those properties through analytics with TaskFrequency.createOptions().
 * OrdersListViewModel and AnalyticsClientProvider are both aliases of AnalyticsFactory, and
 * TaskFrequency and EventProperties are both aliases of PayloadUtils.
 */
package app.analytics.events2

import app.analytics4.AnalyticsFactory as AnalyticsClientProvider
import app.analytics4.PayloadUtils as EventProperties
import app.factory.ModelFactory
import app.analytics4.AnalyticsFactory as OrdersListViewModel
import app.factory2.ComponentFactory
import app.analytics4.PayloadUtils as TaskFrequency
import account.flag2.getRedFlagsCount
import app.collection.PropertyMap as TrackOptions
import app.visit3.Visit

/**
 * The constructor takes two AnalyticsFactory arguments. Only trackButtonClicked uses
 * analyticsProvider and commonEventBuilderProvider; every other method uses analytics and
 * routePlanningEventBuilderProvider.
 */
internal class VisitListEventTracker(
    private val analytics: OrdersListViewModel,
    private val routePlanningEventBuilderProvider: ComponentFactory,
    private val analyticsProvider: AnalyticsClientProvider,
    private val commonEventBuilderProvider: ModelFactory,
) : VisitListEvents {

    override fun trackPocSearchFailed(term: String) {
        routePlanningEventBuilderProvider.provideRouter().apply {
            properties.run {
                putValue("screen_name", "Visit List")
                // The failed search term is put exactly as the caller passes it, with no trimming
                // or checks.
                putValue("search_free_text", term)
            }
        }.also {
            analytics.analytics.track(
                "POC Search Failed",
                it.properties,
                TaskFrequency.createOptions()
            )
        }
    }

    override fun trackRouteImported(routeCount: Int, routeDate: String?, weekDay: String?) {
        routePlanningEventBuilderProvider.provideLoader().apply {
            properties.run {
                putValue("route_date", routeDate)
                putValue("total_visits", routeCount.toLong())
                putValue("week_day", weekDay)
                // entry_method is always passed null here, whatever the caller supplies.
                putValue("entry_method", null)
            }
        }.also {
            analytics.analytics.track(
                "Route Imported",
                it.properties,
                TaskFrequency.createOptions()
            )
        }
    }

    /**
     * The parameters come in the order completed, open, total, but the properties are put as
     * total, open, completed. Callers must pass the counts by position accordingly.
     */
    override fun trackVisitMapViewed(completedVisits: Int, openVisits: Int, totalVisits: Int) {
        routePlanningEventBuilderProvider.provideAdapter().apply {
            properties.run {
                putValue("total_visits", totalVisits.toLong())
                putValue("open_visits", openVisits.toLong())
                putValue("completed_visits", completedVisits.toLong())
                putValue("screen_name", "Visit Map")
            }
        }.also {
            analytics.analytics.track(
                "Visit Map Viewed",
                it.properties,
                TaskFrequency.createOptions()
            )
        }
    }

    override fun trackPinClicked(
        distance: Long,
        position: Long?,
        totalVisits: Long?,
        visitId: String?,
        visit: Visit,
    ) {
        routePlanningEventBuilderProvider.provideInput().apply {
            properties.run {
                // position, total_visits and visit_id come from separate nullable arguments, not
                // from the Visit, so they can be null independently of it.
                putValue("poc_distance", distance)
                putValue("poc_id", visit.accountId)
                putValue("poc_name", visit.accountName)
                putValue("challenge_id", visit.accountChallengeId)
                putValue("position", position)
                putValue("screen_name", "Visit Map")
                putValue("total_visits", totalVisits)
                putValue("visit_id", visitId)
                // Status and type are put as their analytics mappings through
                // visitStatusToAnalytics and visitTypeToAnalytics.
                putValue("visit_status", visit.status.visitStatusToAnalytics)
                putValue("visit_type", visit.type.visitTypeToAnalytics)
                // A null sollaLio gives a null red-flag count, not zero.
                putValue("total_red_flags", visit.sollaLio?.let { getRedFlagsCount(it) }?.toLong())
            }
        }.also {
            analytics.analytics.track(
                "Pin Clicked",
                it.properties,
                TaskFrequency.createOptions()
            )
        }
    }

    override fun trackButtonClicked(label: String, name: String) {
        commonEventBuilderProvider.newSummary().apply {
            properties.run {
                putValue("button_label", label)
                putValue("button_name", name)
                putValue("screen_name", "Visit List")
                // referrer and url are always passed null.
                putValue("referrer", null)
                putValue("url", null)
            }
        }.also {
            // Unlike the other methods, this goes through analyticsProvider and builds a fresh
            // TrackOptions map on each call instead of calling createOptions().
            analyticsProvider.analytics.track(
                "Button Clicked",
                it.properties,
                // options filled from the shared common-event defaults
                TrackOptions(3).apply { putAll(EventProperties.defaults) }
            )
        }
    }

    override fun trackMapCaptionViewed(totalVisits: Long?, openVisits: Long?, completedVisits: Long?) {
        routePlanningEventBuilderProvider.provideFormatter().apply {
            properties.run {
                // The counts arrive as nullable Longs and are put without defaults, so a missing
                // count stays null.
                putValue("total_visits", totalVisits)
                putValue("open_visits", openVisits)
                putValue("completed_visits", completedVisits)
                putValue("screen_name", "Visit Map")
            }
        }.also {
            analytics.analytics.track(
                "Map Caption Viewed",
                it.properties,
                TaskFrequency.createOptions()
            )
        }
    }

    override fun trackPocSearched(
        resultCount: Int?,
        resultCategories: String?,
        tabName: String,
    ) {
        routePlanningEventBuilderProvider.provideMapper().apply {
            properties.run {
                putValue("screen_name", "Visit List")
                // A null resultCount stays null through the safe call, while 12 becomes 12L.
                putValue("search_results", resultCount?.toLong())
                putValue("result_categories", resultCategories)
                putValue("tab_name", tabName)
            }
        }.also {
            analytics.analytics.track(
                "POC Searched",
                it.properties,
                TaskFrequency.createOptions()
            )
        }
    }
}
