/*
 * Sends the "Flags Imported" event to Segment. It casts the factory's client to Analytics, takes
 * the properties object from the component factory's observer, adds the visit counts and weekday
 * to it, and tracks it with default options.
 */
package app.sync6

import app.factory2.ComponentFactory
import app.factory2.EmptyEventProperties
import app.analytics4.AnalyticsFactory as PocsWithoutOrdersEventBuilderProvider
import com.segment.analytics.Analytics

class FlagsImportedAnalyticsImpl(
    private val routePlanningEventBuilderProvider: ComponentFactory,
    private val analytics: PocsWithoutOrdersEventBuilderProvider
) : FlagsImportedAnalytics {

    override fun trackFlagsImported(weekDay: String, totalVisits: Int, visitsWithRedFlags: Int) {
        (analytics.client as Analytics).track(
            "Flags Imported",
            routePlanningEventBuilderProvider.provideObserver().properties.apply {
                putValue(
                    "total_visits",
                    totalVisits.toLong()
                )
                putValue(
                    "total_visits_with_red_flags",
                    visitsWithRedFlags.toLong()
                )
                putValue(
                    "week_day",
                    weekDay
                )
            },
            EmptyEventProperties.defaultOptions()
        )
    }
}
