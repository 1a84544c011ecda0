/*
 * Posts an event with the whole days since the last update (millis divided by 86,400,000), only
 * when that is at least one.
 */
package app.performance

import accountlocal.WallClock as Clock
import event.Event

suspend fun PerformanceViewModel.daysSinceSync() {
    val lastUpdated = performanceUpdateRepository.invoke()
    val currentMillis = Clock.currentTimeMillis()
    val days = if (lastUpdated >= 1L) {
        ((currentMillis - lastUpdated) / (60 * 1000 * 1440)).toInt()
    } else 0
    if (days >= 1) mutableKpiSelection.postValue(Event(days))
}
