/*
 * Reports performance-screen analytics events through an injected analytics object. Each method
 * gets a property holder from a different factory method, writes fixed screen keys and any caller
 * values into its properties, and then passes those properties to track with empty event options.
 * No state is kept between calls beyond the two injected dependencies, so the methods can be
 * called in any order.
 */
package app.analytics3

import app.factory2.ComponentFactory
import app.factory2.EmptyEventProperties
import app.analytics4.AnalyticsFactory as PocsWithoutOrdersEventBuilderProvider

class SegmentPerformanceEventTracker(
    private val routePlanningEventBuilderProvider: ComponentFactory,
    private val analytics: PocsWithoutOrdersEventBuilderProvider
) : PerformanceEventTracker {

    override fun trackReturnToPreviousScreen() {
        // Both keys are written before track runs, so the properties that are sent already hold
        // them.
        routePlanningEventBuilderProvider.provideDispatcher().also { routePlanningEventProperty ->
            routePlanningEventProperty.properties.putValue("previous_page", "Previous Day Performance")
            routePlanningEventProperty.properties.putValue("screen_name", "Month-to-date Performance")
            analytics.analytics.track(
                "Return to Previous Screen Clicked ",
                routePlanningEventProperty.properties,
                EmptyEventProperties.create()
            )
        }
    }

    override fun trackVisitListViewed() {
        routePlanningEventBuilderProvider.provideModel().also {
            it.properties.putValue("screen_name", "Month-to-date Performance")
            analytics.analytics.track(
                "Visit List Viewed",
                it.properties,
                EmptyEventProperties.create()
            )
        }
    }

    override fun trackMonthToDatePerformanceViewed(kpiName:String,kpiValue:String) {
        routePlanningEventBuilderProvider.provideController().also {
            // The same kpiName goes under both global_kpi_name and kpi_name; for example, kpiName
            // "Visits" yields both keys set to "Visits".
            it.properties.putValue("global_kpi_name", kpiName)
            it.properties.putValue("kpi_name", kpiName)
            it.properties.putValue("kpi_value", kpiValue)
            it.properties.putValue("screen_name", "Previous Day Performance")
            analytics.analytics.track(
                "Month-To-Date Performance Viewed",
                it.properties,
                EmptyEventProperties.create()
            )
        }
    }
}
