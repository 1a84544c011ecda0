package app.midalin.listeners

import accountlocal.WallClock
import event.Event

open class LastSyncDaysSuspend(
    private val viewModel: MidaLinViewModel
) {
    open suspend fun run() {
        val lastSync = viewModel.getLastKpiPerformanceSyncDate.invoke()
        val now = WallClock.now()
        // Whole days elapsed (86 400 000 ms per day); 0 when no sync was recorded yet
        val daysSinceLastSync = if (lastSync >= 1L) ((now - lastSync) / 86_400_000L).toInt() else 0

        // Fires only once a full day has passed; a lastSync later than now yields no event.
        if (daysSinceLastSync >= 1) {
            viewModel.mutableRewardsEvent.postValue(Event(daysSinceLastSync))
        }
    }
}
