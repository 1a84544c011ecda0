/*
 * Holds the state the coins screen observes: the coin list, the last sync result and the number of
 * days since the last sync. Each is exposed as a read-only LiveData backed by a mutable one.
 * Extension functions in this package fill the mutable ones by posting to them, so they can run
 * off the main thread.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.profile.usecases.GetProfileItemsUseCase
import app.profile.usecases.LastSyncTimeProvider
import app.tracking.CoinsEvents
import coins3.CoinsModel
import event.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import sync2.SyncManager

class CoinsViewModel(
    val getCoinsUseCase: GetProfileItemsUseCase,
    val getLastUpdatedDateUseCase: LastSyncTimeProvider,
    val syncManager: SyncManager,
    val analyticsEvents: CoinsEvents
): ViewModel() {
    /**
     * getCoins switches to this dispatcher before calling the coins use case.
     */
    val dispatcherIo: CoroutineDispatcher = Dispatchers.IO
    val _coins = MutableLiveData<List<CoinsModel>>()
    val coins: LiveData<List<CoinsModel>> = _coins

    val _syncStatus = MutableLiveData<Event<Result<Unit>>>()
    val syncStatus: LiveData<Event<Result<Unit>>> = _syncStatus

    /**
     * Receives a value only when at least one whole day has passed since the last sync.
     */
    val _daysSinceLastSync = MutableLiveData<Event<Int>>()
    val daysSinceLastSyncLiveData: LiveData<Event<Int>> = _daysSinceLastSync

    val lastSyncDate = MutableLiveData<String>()

}
