/*
 * Exposes two values to a sync summary screen: the accounts without orders today, turned from a
 * flow into LiveData, and the last sync date, read once when the ViewModel is built.
 */
package orders.summary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.analytics6.AnalyticsTracker
import app.offline.usecase.LastSyncDateProvider
import kotlinx.coroutines.Dispatchers
import orders.summary.usecase.AccountsWithoutOrdersProvider
import kotlinx.coroutines.flow.flowOn

class SyncSummaryViewModel(
    getLastSyncDateTimeUseCase: LastSyncDateProvider,
    val getAccountsWithoutOrdersTodayUseCase: AccountsWithoutOrdersProvider,
    val ordersSummaryAnalyticsEvents: AnalyticsTracker
) : ViewModel() {

    /**
     * flowOn moves the upstream work to the IO dispatcher, and asLiveData collects only while the
     * LiveData is observed.
     */
    val accountsWithoutOrdersToday = getAccountsWithoutOrdersTodayUseCase()
        .flowOn(Dispatchers.IO)
        .asLiveData()

    /**
     * The provider is invoked once, at construction.
     */
    val lastSyncDateTime = postedLiveData(
        getLastSyncDateTimeUseCase.invoke()
    )

    // Starts empty and receives the value through postValue, not setValue.
    private fun <T> postedLiveData(value: T): MutableLiveData<T> =
        MutableLiveData<T>().apply { postValue(value) }
}
