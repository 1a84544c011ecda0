/*
 * Sends one flags-imported analytics event once both a flags list and a visits list have arrived,
 * in either order. Each callback stores its list. If the other list is already held, it launches a
 * coroutine in updateScope that checks whether sending is due, counts red-flag visits, tracks them
 * with the short weekday, records the send date and clears both lists.
 */
package app.sync6

import account.flag2.AccountFlagModel
import app.visit2.VisitModel
import androidx.room.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sync.SaveFlagsImportedDateUseCase
import sync.ShouldSendFlagsImportedUseCase

class FlagsImportedEventManagerImpl(
    private val flagsImportedAnalytics: FlagsImportedAnalytics,
    private val shouldSendFlagsImportedUseCase: ShouldSendFlagsImportedUseCase,
    private val saveFlagsImportedDateUseCase: SaveFlagsImportedDateUseCase,
    private val updateScope: CoroutineScope
) : FlagsImportedListener {

    /**
     * A null value means that no list of this kind has arrived since the last sent event.
     */
    private var latestFlags: List<AccountFlagModel>? = null
    private var latestVisits: List<VisitModel>? = null

    override fun onFlagsUpdated(flags: List<AccountFlagModel>) {
        latestFlags = flags
        latestVisits?.let { visits ->
            updateScope.launch {
                // When sending is not due, both stored lists stay set, so any later update retries
                // with the newest pair.
                if (shouldSendFlagsImportedUseCase().not()) return@launch
                // For example, visits to accounts A, A and B, with a red flag only on A, give a
                // total of 3 and 2 with red flags.
                val redFlags = flags.filter { accountFlag -> accountFlag.isRedFlag }
                val totalVisits = visits.size
                // Visits whose account has at least one red flag
                val totalWithRedFlags = visits.count { visit ->
                    redFlags.find { accountFlag -> accountFlag.accountId == visit.accountId } != null
                }
                val weekDay = DateUtils.currentDayOfWeekShort()
                flagsImportedAnalytics.trackFlagsImported(
                    weekDay,
                    totalVisits,
                    totalWithRedFlags
                )
                saveFlagsImportedDateUseCase()
                // Clearing both lists means that the next event needs a fresh flags update and a
                // fresh visits update.
                latestFlags = null
                latestVisits = null
            }
        }
    }

    /**
     * Mirrors onFlagsUpdated with the roles swapped. Visits alone are only stored until flags
     * arrive.
     */
    override fun onVisitsUpdated(visits: List<VisitModel>) {
        latestVisits = visits
        latestFlags?.let { flags ->
            updateScope.launch {
                if (shouldSendFlagsImportedUseCase().not()) return@launch
                val redFlags = flags.filter { accountFlag -> accountFlag.isRedFlag }
                val totalVisits = visits.size
                // Visits whose account has at least one red flag
                val totalWithRedFlags = visits.count { visit ->
                    redFlags.find { accountFlag -> accountFlag.accountId == visit.accountId } != null
                }
                val weekDay = DateUtils.currentDayOfWeekShort()
                flagsImportedAnalytics.trackFlagsImported(
                    weekDay,
                    totalVisits,
                    totalWithRedFlags
                )
                saveFlagsImportedDateUseCase()
                latestFlags = null
                latestVisits = null
            }
        }
    }
}
