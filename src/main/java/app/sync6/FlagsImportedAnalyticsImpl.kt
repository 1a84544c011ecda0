package app.sync6

import app.factory2.ComponentFactory
import app.factory2.EmptyEventProperties
import app.factory2.PocsWithoutOrdersEventBuilderProvider
import com.segment.analytics.b_2

class FlagsImportedAnalyticsImpl(
    private val routePlanningEventBuilderProvider: ComponentFactory,
    private val analytics: PocsWithoutOrdersEventBuilderProvider
) : FlagsImportedAnalytics {

    /**
     * Both counts are widened to Long; weekDay is sent as received.
     */
    override fun trackFlagsImported(weekDay: String, totalVisits: Int, visitsWithRedFlags: Int) {
        (analytics.client as b_2).g(
            "Flags Imported",
            routePlanningEventBuilderProvider.provideObserver().properties.apply {
                // apply adds these keys to the object that properties returns and passes that same
                // object on as the event properties.
                h(
                    totalVisits.toLong(),
                    "total_visits"
                )
                h(
                    visitsWithRedFlags.toLong(),
                    "total_visits_with_red_flags"
                )
                h(
                    weekDay,
                    "week_day"
                )
            },
            EmptyEventProperties.defaultOptions()
        )
    }
}
