/*
 * Posts the number of whole days since the last red-flags sync as a one-shot event, but only once
 * at least one full day has passed.
 */
package app.visit5

import accountlocal.WallClock
import event.Event

class DaysSinceLastSyncAction(
    private val viewModel: VisitViewModel
) {
    fun execute() {
        val lastSync = viewModel.getLastRedFlagsSyncDateUseCase()
        val nowMillis = WallClock.now()
        val daysSince = if (lastSync < 1L) 0 else ((nowMillis - lastSync) / 86_400_000L).toInt()
        if (daysSince >= 1) {
            viewModel.daysSinceLastSync.postValue(Event(daysSince))
        }
    }
}
