/*
 * Computes whole days since the last task-history sync; integer division drops partial days, so 47
 * hours gives 1.
 */
package app.profile

import accountlocal.WallClock as Clock

class DaysSinceLastSyncJob(private val viewModel: ProfileViewModel) {
    suspend fun run() {
        val lastSyncDate = viewModel.getLastTaskHistorySyncDateUseCase()
        val today = Clock.now()
        // 86400000 ms = one day
        val differenceInDays = if (lastSyncDate >= 1)
            ((today - lastSyncDate) / 86_400_000L).toInt()
        else 0
        // A zero result, from under a day or a sync date below 1, leaves the previous value
        // unchanged.
        if (differenceInDays >= 1) viewModel.daysSinceLastSyncData.value = differenceInDays
    }
}
