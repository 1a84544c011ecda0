/*
 * Computes the whole days since the last sync and publishes that count as a one-shot event on the
 * view model.
 */
package financial

import event.Event
import accountlocal.WallClock as Clock

internal suspend fun GalriBexFinancialViewModel.numberOfDaysSinceLastSyncCoroutine() {
    val lastSyncTime = lastSyncProvider.invoke()
    val currentTime = Clock.now()
    // 86400000 ms per day
    val numberOfDaysSinceLastSync = if (lastSyncTime >= 1)
        ((currentTime - lastSyncTime) / 86400000L).toInt()
    else 0
    // A last-sync time below 1 or under a day elapsed publishes nothing, and 36 hours truncates to
    // 1.
    if (numberOfDaysSinceLastSync >= 1)
        this.numberOfDaysSinceLastSync.value = Event(numberOfDaysSinceLastSync)
}
