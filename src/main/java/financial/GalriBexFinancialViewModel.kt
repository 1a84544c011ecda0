package financial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import accountlocal.WallClock
import app.usecase2.TimestampProvider
import app.visit2.VisitModel
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.datasource.account.model.CreditModel
import event.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import sync2.SyncManager

/**
 * View model of the point of sale's financial screen: the account's credit data, the financial
 * sync and the days since the last sync.
 */
class GalriBexFinancialViewModel(
    val account: AccountModel?,
    val visit: VisitModel?,
    internal val lastSyncProvider: TimestampProvider,
    internal val syncRepository: SyncManager
) : ViewModel() {
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Null when there is no account or the account has no credit data. */
    val creditModel: CreditModel?
        get() = account?.credit

    internal val resultLiveData = MutableLiveData<Event<Result<Unit>>>()
    val syncResult: LiveData<Event<Result<Unit>>> = resultLiveData

    internal val numberOfDaysSinceLastSync = MutableLiveData<Event<Int>>()
    val syncDays: LiveData<Event<Int>> = numberOfDaysSinceLastSync

    /** Reads the last sync time again, against the current time. */
    fun refetchSyncDate(): LastSyncDate = LastSyncDate(lastSyncProvider(), WallClock.now())

    /** Posts the day count from any thread; nothing is posted below one whole day. */
    fun postSyncDays(days: Int) {
        if (days >= 1) numberOfDaysSinceLastSync.postValue(Event(days))
    }

    class LastSyncDate(private val lastSyncTime: Long, private val now: Long) {
        /** Whole days (86,400,000 ms each) since the last sync; 0 when no sync is stored. */
        fun getNumberDaysSinceLastSync(): Int =
            if (lastSyncTime >= 1) ((now - lastSyncTime) / 86_400_000L).toInt() else 0
    }
}
