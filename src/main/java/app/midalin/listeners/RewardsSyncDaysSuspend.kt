package app.midalin.listeners

import accountlocal.WallClock
import event.Event

open class RewardsSyncDaysSuspend(
    private val viewModel: MidaLinViewModel
) {
    open suspend fun run() {
        val lastSync = viewModel.getLastRewardsSyncDateUseCase.invoke()
        val now = WallClock.now()
        // Whole days elapsed (86 400 000 ms per day); 0 when no sync was recorded yet
        val daysSinceLastSync = if (lastSync >= 1L) ((now - lastSync) / 86_400_000L).toInt() else 0

        // Emits only after at least one full day; a lastSync later than now gives zero or less, so
        // no event.
        if (daysSinceLastSync >= 1) {
            viewModel.mutableRewardsEvent.postValue(Event(daysSinceLastSync))
        }
    }
}
