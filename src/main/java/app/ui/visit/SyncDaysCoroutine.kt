/*
 * Works on the IO dispatcher to turn the last update time into whole days since sync, and posts
 * the count only when at least one day has passed.
 */
package app.ui.visit

import accountlocal.WallClock
import event.Event
import kotlinx.coroutines.withContext

class SyncDaysCoroutine(
    private val viewModel: SelneDorViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.run {
            withContext(ioDispatcher) {
                val lastUpdateTime = selneDorUpdateRepository.invoke()
                val currentTime = WallClock.now()
                val daysSinceLastSync = when {
                    // The difference is divided by 86,400,000 (one day in milliseconds) and
                    // truncated, so times 36 hours apart give 1.
                    lastUpdateTime >= 1 -> ((currentTime - lastUpdateTime) / (24 * 60 * 60 * 1000)).toInt()
                    else -> 0
                }
                when (daysSinceLastSync >= 1) {
                    true -> daysSinceSyncLiveData.postValue(Event(daysSinceLastSync))
                    false -> Unit
                }
            }
        }
    }
}
