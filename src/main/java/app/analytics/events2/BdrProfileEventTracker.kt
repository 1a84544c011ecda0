/*
 * Records a BDR Profile Viewed event from the counts in a VisitProgressCounter. The counts and a
 * fixed screen name are put on the builder's event. That event is then wrapped in a TrackEvent,
 * and the wrapper's properties are sent with PayloadUtils.defaultOptions().
 */
package app.analytics.events2

import app.analytics4.AnalyticsFactory
import app.analytics4.TrackEvent as BdrProfileEvent
import app.analytics4.PayloadUtils
import app.analytics4.ServiceFactory
import app.visit.ui.VisitProgressCounter

internal class BdrProfileEventTracker(
    private val analytics: AnalyticsFactory,
    private val bdrProfileEventBuilderProvider: ServiceFactory,
) : BdrProfileEvents {

    override fun trackBdrProfile(visitProgressCounter: VisitProgressCounter) {
        bdrProfileEventBuilderProvider.provideSerializer().apply {
            event.run {
                // Each Int count is widened with toLong, which never changes its value.
                putValue("completed_visits", visitProgressCounter.completedVisits.toLong())
                putValue("total_visits", visitProgressCounter.totalVisits.toLong())
                putValue("screen_name", "BDR Profile View")
                putValue("open_visits", visitProgressCounter.openVisits.toLong())
            }
        }.let {
            // The built event is wrapped first, and only the wrapper's properties are tracked, not
            // the event object itself.
            val bdrProfileEvent = BdrProfileEvent(it.event)
            analytics.analytics.track("BDR Profile Viewed", bdrProfileEvent.properties, PayloadUtils.defaultOptions())
        }
    }
}
