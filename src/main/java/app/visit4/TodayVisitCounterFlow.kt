/*
 * Turns each visit list the source emits into a VisitProgressCounter. Null visits and visits
 * without coordinates are dropped. The rest are mapped to Visit and counted as open and as
 * completed. The counter is built from the open count, the completed count and the number of
 * located visits, in that order.
 */
package app.visit4

import app.visit.ui.VisitProgressCounter
import app.visit2.VisitModel
import app.visit2.hasLatitudeAndLongitude
import app.visit3.Visit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import support.MapSupport
import visitrules.isCompleted
import visitrules.isOpen

class TodayVisitCounterFlow(
    private val sourceFlow: Flow<List<VisitModel?>?>,
    private val counterUseCase: TodayVisitCounterUseCase
) : Flow<VisitProgressCounter?> {
    override suspend fun collect(collector: FlowCollector<VisitProgressCounter?>) {
        sourceFlow.collect { rawVisits ->
            val validVisits: MutableList<Visit?> = ArrayList<Visit?>()
            // A null list throws NullPointerException, while a null element fails the safe-call
            // check and is skipped.
            for (visitModel in rawVisits!!) {
                if (visitModel?.hasLatitudeAndLongitude() == true) {
                    validVisits.add(MapSupport.toVisit(visitModel, null))
                }
            }
            var openCount = 0
            validVisits.forEach { visit: Visit? ->
                if (isOpen(visit)) openCount++
            }
            var completedCount = 0
            validVisits.forEach { visit: Visit? ->
                if (isCompleted(visit)) completedCount++
            }
            // Example: five located visits, two open and one completed, emit (2, 1, 5). A visit
            // that is neither open nor completed adds only to the total.
            collector.emit(VisitProgressCounter(openCount, completedCount, validVisits.size))
        }
    }
}
