/*
 * Loads the DordeRiaModel periods, makes sure the list holds entries for the previous and the
 * current month, sorts them by period and publishes them through LiveData. It also publishes KPI
 * types and a whole-day count since the last sync. Each public method launches its own coroutine
 * in viewModelScope and posts its result, so observers receive values later and separate calls may
 * finish in any order. The companion formats floats with grouping and a fixed count of fractional
 * digits under the device locale.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlags
import app.profile.usecases.GetBdrTasksUseCase
import app.profile.usecases.GetPendingItemsUseCase
import app.profile.usecases.DordeRiaLastUpdateProvider
import app.tracking.DordeRiaEvents
import app.evnenor.DordeRiaModel
import event.Event
import kpi.type.model.KpiTypeModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sync2.SyncManager
import accountlocal.WallClock
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DordeRiaViewModel(
    private val getListDordeRia: GetBdrTasksUseCase,
    private val getKpiTypes: GetPendingItemsUseCase,
    private val getLastSyncDateUseCase: DordeRiaLastUpdateProvider,
    internal val syncManager: SyncManager,
    internal val analytics: DordeRiaEvents,
    val featureFlags: FeatureFlags
) : ViewModel() {
    @JvmField internal val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Each private MutableLiveData is written only inside this class, and its public LiveData twin
     * gives observers a read-only view of the same object.
     */
    private val dordeRiaItems = MutableLiveData<List<DordeRiaModel>>()
    val dordeRiaItemsLive: LiveData<List<DordeRiaModel>> = dordeRiaItems

    private val kpiTypes = MutableLiveData<List<KpiTypeModel>>()
    val kpiTypesLive: LiveData<List<KpiTypeModel>> = kpiTypes

    val currencyCode = MutableLiveData<String>()

    internal val daysSinceLastSyncState = MutableLiveData<Event<Result<Unit>>>()
    val daysSinceLastSyncStateLive: LiveData<Event<Result<Unit>>> = daysSinceLastSyncState

    /**
     * Carries an Event only when at least one whole day has passed since the last sync; otherwise
     * nothing is posted.
     */
    private val daysSinceLastSyncResource = MutableLiveData<Event<Int>>()
    val daysSinceLastSyncLive: LiveData<Event<Int>> = daysSinceLastSyncResource

    fun getData() {
        viewModelScope.launch {
            // Copied into an ArrayList so that missing periods can be inserted at a chosen index.
            val newList = ArrayList(getListDordeRia())
            // if the list lacks the last two periods, we have to add them manually
            if (newList.size < 2) {
                val calendar = Calendar.getInstance()

                // Steps back one month from now and formats that month as yyyyMM. That period is
                // inserted at index 0 unless an entry already has it.
                calendar.add(Calendar.MONTH, -1)
                var date = calendar.getTime()
                var period = SimpleDateFormat("yyyyMM").format(date)
                addMissingPeriod(period, 0, newList)

                // we need double check for second element
                if (newList.size < 2) {
                    // Moving forward one month returns the calendar to the current month. Index 1
                    // is within bounds because the list holds exactly one element at this point.
                    calendar.add(Calendar.MONTH, 1)
                    date = calendar.getTime()
                    period = SimpleDateFormat("yyyyMM").format(date)
                    addMissingPeriod(period, 1, newList)
                }
            }
            // Insert positions do not set the final order. Fixed-width year-then-month strings
            // compare in the same order as the months they name, so this sort puts the previous
            // month before the current one.
            val listOrdered: List<DordeRiaModel> =
                newList.sortedWith(PeriodComparator())

            dordeRiaItems.postValue(listOrdered)
        }
    }

    private fun addMissingPeriod(
        period: String,
        position: Int,
        list: ArrayList<DordeRiaModel>
    ) {
        // none makes the insert do nothing when any entry already has this period, so this step
        // never duplicates a period.
        if (list.none {
                it.period == period
            }) {
            // The added entry carries only the period: the ids and the three unnamed strings are
            // empty, every amount is zero and the list argument is empty.
            list.add(
                position,
                DordeRiaModel(
                    documentId = "",
                    bdrId = "",
                    period = period,
                    localCurrencySymbol = "",
                    amountGoal = 0f,
                    amountAchieved = 0f,
                    amountAchievedPercent = 0f,
                    "", "", "",
                    0f, 0f, 0f,
                    listOf()
                )
            )
        }
    }

    fun getNumberOfDaysSinceLastSync() {
        viewModelScope.launch {
            val lastSyncDate = getLastSyncDateUseCase()
            val now = WallClock.now()
            // A stored value below 1 counts as no sync and yields 0. Otherwise the millisecond gap
            // is divided by 86,400,000 and truncated, so a 36-hour gap gives 1 and a 23-hour gap
            // gives 0.
            val numberOfDays = if (lastSyncDate < 1L) 0 else {
                val différenceInDays = (now - lastSyncDate) / 86_400_000
                différenceInDays.toInt()
            }
            // A count below one day posts nothing, so observers keep whatever Event they last
            // received.
            if (numberOfDays >= 1)
                daysSinceLastSyncResource.postValue(Event(numberOfDays))
        }
    }

    fun getTypes() {
        viewModelScope.launch {
            kpiTypes.postValue(getKpiTypes())
        }
    }

    companion object CurrencyFormatter {

        /**
         * Uses one fractional digit and no prefix.
         */
        fun formatNumber(value: Float) = formatCurrency("", 1, value)

        fun formatCurrency(currencySymbol: String, digits: Int, value: Float): String {
            val locale = Locale.getDefault()
            val ukSymbols = DecimalFormatSymbols(locale)
            // digits sets the number of zeros after the point: 2 gives #,##0.00, so 1234.5f
            // becomes 1,234.50, with the grouping and decimal separators of the default locale.
            val formatCurrency = "#,##0." + "0".repeat(digits)
            val formatter = DecimalFormat(formatCurrency, ukSymbols)
            return currencySymbol + formatter.format(value)
        }
    }

    /**
     * Orders by the natural order of the period strings; getData uses it to sort the list.
     */
    private class PeriodComparator : Comparator<DordeRiaModel> {
        override fun compare(o1: DordeRiaModel, o2: DordeRiaModel): Int {
            return compareValues(o1.period, o2.period)
        }
    }

    fun sendAnalyticCurrentClicked(selectedOption: String) {
        viewModelScope.launch {
            // Sends an empty currency code when currencyCode has never been set.
            analytics.trackCurrentMonthClicked(currencyCode.value.orEmpty(), selectedOption)
        }
    }
}
