/*
 * Runs a coins sync through syncManager and posts its Result, wrapped in an Event, to _syncStatus.
 */
package app.profile

import com.priratra.ontap.sync.model.entity.getSyncCoins
import event.Event

internal suspend fun CoinsViewModel.triggerCoinsSync() {
    val syncEntity = getSyncCoins()
    val syncResult = syncManager.runSync(syncEntity, null)
    _syncStatus.postValue(Event(syncResult))
}
