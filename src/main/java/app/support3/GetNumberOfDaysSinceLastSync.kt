package app.support3

import accountlocal.WallClock
import event.Event

/**
 * Publishes the number of whole days since the last tickets sync, when at least one day has passed.
 */
private class GetNumberOfDaysSinceLastSync(private val viewModel: TicketsViewModel) {
    operator fun invoke() {
        val lastSync = viewModel.ticketsUpdateRepository()
        val currentTimestamp = WallClock.currentTimeMillis()
        // A value below 1 means no sync has been recorded and gives 0. Whole days are rounded
        // down, so 47 hours gives 1.
        val daysSinceLastSync = if (lastSync < 1) 0 else ((currentTimestamp - lastSync) / 86400000).toInt()
        // Nothing is published until a full day has passed; a negative difference is ignored as
        // well.
        if (daysSinceLastSync >= 1) {
            viewModel.mutableSyncResult.postValue(Event(daysSinceLastSync))
        }
    }
}

/** The tickets screen asks the view model for the days since the last sync by this name. */
internal fun TicketsViewModel.getNumberOfDaysSinceLastSync() = GetNumberOfDaysSinceLastSync(this)()
