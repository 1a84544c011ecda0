/*
 * Sends a route-imported analytics event with the visit count, today's date in ISO form and the
 * short weekday from DateUtils.
 */
package app.visit4

import androidx.room.DateUtils
import app.analytics.events2.VisitListEvents
import app.offline.usecase.IntCallback
import java.time.LocalDate

internal class VisitAnalyticsTracker(
    private val visitAnalyticsEvents: VisitListEvents
) : IntCallback{

    override fun accept(visitsCount: Int){
        // The date comes from the device's default time zone.
        val importDate = LocalDate.now().toString()
        val weekday = DateUtils.currentDayOfWeekShort()
        visitAnalyticsEvents.trackRouteImported(
            routeCount = visitsCount,
            routeDate = importDate,
            weekDay = weekday,
        )
    }
}
