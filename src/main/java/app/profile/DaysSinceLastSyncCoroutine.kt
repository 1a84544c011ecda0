/*
 * Computes the whole days since the last sync and posts them only when at least one day has
 * passed.
 */
package app.profile

import accountlocal.WallClock
import event.Event

internal fun CoinsViewModel.getNumberOfDaysSinceLastSync() {
    val lastSyncTime = getLastUpdatedDateUseCase.invoke()
    val currentTime = WallClock.now()
    var daysSinceLastSync = 0

    // A last sync time below 1 counts as never synced and leaves the count at 0.
    if(lastSyncTime >= 1) {
        // Integer division truncates, so 36 hours gives 1 day.
        daysSinceLastSync = ((currentTime - lastSyncTime) / (1000 * 60 * 60 * 24)).toInt()
    }
    if(daysSinceLastSync >= 1) {
        _daysSinceLastSync.postValue(Event(daysSinceLastSync))
    }
}
