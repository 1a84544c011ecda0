/*
 * Backs the tickets history screen: it records the chosen TicketStatus and loads tickets by
 * launching fetchTicketsCoroutine in viewModelScope on the IO dispatcher. selectedStatus and
 * syncResult carry one-shot Event values, and the account, visit and repositories are held for
 * extension coroutines in this package.
 */
package app.support3

import app.analytics4.AnalyticsFactory as AnalyticsProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlags
import app.ticket.TicketModel
import app.ticket.status.TicketStatus
import app.tickets.GetTicketsUseCase
import app.tickets.LastUpdatedTimeSource
import app.visit2.VisitModel
import com.priratra.ontap.datasource.account.model.AccountModel
import event.Event
import app.features3.TicketsFeature as FeatureFlag
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pillars.PillarsState
import app.state.RoomStateResult
import sync.repository.SyncRepository

class TicketsViewModel(
  internal val getTicketsUsecase: GetTicketsUseCase,
  internal val accountRepository: VisitModel?,
  internal val accountModel: AccountModel?,
  internal val ticketsUpdateRepository: LastUpdatedTimeSource,
  internal val syncTicketRepository: SyncRepository,
  @JvmField internal val userSession: AnalyticsProvider?,
  private val featureFlags: FeatureFlags,
) : ViewModel() {
  internal val dispatcherIO: CoroutineContext = Dispatchers.IO
  @JvmField var isFirstLoad = true
  /** The visit the screen was opened from, under the name the scroll listener reads. */
  @JvmField internal val visit: VisitModel? = accountRepository

  internal val mutableTickets = MutableLiveData<RoomStateResult<List<TicketModel>>>()
  val tickets: LiveData<RoomStateResult<List<TicketModel>>> = mutableTickets

  private val mutableTicketStatus = MutableLiveData<TicketStatus>()
  val ticketStatus: LiveData<TicketStatus> = mutableTicketStatus

  @JvmField internal val screenTitle = "TICKETS HISTORY"

  /**
   * Filled by triggerDalnoZoCoroutine with the down-sync result, wrapped in an Event.
   */
  internal val mutableSelectedStatus = MutableLiveData<Event<PillarsState>>()

  val selectedStatus: LiveData<Event<PillarsState>> = mutableSelectedStatus

  internal val mutableSyncResult = MutableLiveData<Event<Int>>()
  val syncResult: LiveData<Event<Int>> = mutableSyncResult

  /**
   * With OPEN_TICKETS_SCREEN_FLAG on, the action is skipped.
   */
  fun runIfTicketsScreenDisabled(action: () -> Unit) {
    if (!featureFlags.isEnabled(FeatureFlag.OPEN_TICKETS_SCREEN_FLAG)) {
      action()
    }
  }

  // Falls back to all tickets when no group entry has the given status.
  fun filterByStatus(status: String?) {
    // Matching is exact equality, so a status such as "X" that no entry has ends in ALL_TICKETS; a
    // null status matches only an entry whose status is null.
    val ticketStatus = TicketStatus.ALL_TICKETS_GROUP.firstOrNull { it.status == status }
    getTickets(ticketStatus ?: TicketStatus.ALL_TICKETS)
  }

  fun getTickets(ticketStatus: TicketStatus) {
    // Set before the launch, so observers see the new status before loading finishes; setValue
    // requires the main thread.
    mutableTicketStatus.value = ticketStatus
    // Each call launches a new coroutine and does not cancel earlier loads.
    viewModelScope.launch(dispatcherIO) { fetchTicketsCoroutine(ticketStatus) }
  }
}
