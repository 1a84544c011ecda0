/*
 * Loads task history items and per-status counts off the main thread through the loader and
 * publishes them through LiveData. It also runs a task history sync and reports its result,
 * computes whole days since the last sync, and sends tab analytics. setLoadedTasksCountStatus must
 * run before a loadTaskHistory call completes, because trackTabInteraction reads the lateinit
 * _loadedTaskHistoryType and _tabLabel. Each loadTaskHistory rebuilds itemViewedManager.items in
 * load order, which the indexes given to markItemsViewed rely on.
 */
package taskhistory.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import accountlocal.WallClock
import app.analytics5.TabInteractionTracker
import app.analytics5.TaskHistoryTracker
import com.priratra.ontap.sync.model.entity.getSyncTaskHistory
import app.endroute.model.ItemList
import app.endroute.model.ItemStatus
import app.endroute.model.ItemViewed
import event.Event
import app.taskhistory4.ItemTaskHistoryModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sync2.SyncManager
import sydevel.CoinsEnabled
import taskhistory.TimestampProvider
import taskhistory.TaskHistoryLoader
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * View-model for the task history list.
 */
class TaskHistoryListViewModel(internal val getLastSyncDateTimeUseCase: TimestampProvider,
                               private val loadTaskHistoryItemsUseCase: TaskHistoryLoader,
                               internal val taskCardViewedAnalyticsEvents: TaskHistoryTracker,
                               internal val itemViewedManager: ItemList<ItemViewed<ItemTaskHistoryModel>>,
                               private val tabInteractionAnalyticEvents: TabInteractionTracker,
                               internal val tasksCoinsFeatureFlag: CoinsEnabled,
                               private val syncManager: SyncManager) : ViewModel() {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Each loadTasksCount call appends one pair, and this class never clears the list, so a status
     * loaded twice appears twice.
     */
    private val tasksCountList = arrayListOf<Pair<ItemStatus, Int>>()
    /**
     * Assigned only in setLoadedTasksCountStatus, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _loadedTaskHistoryType: ItemStatus

    internal val lastSyncDateTimeLiveData = MutableLiveData<LocalDateTime>()
    val lastSyncDateTime: LiveData<LocalDateTime> = lastSyncDateTimeLiveData

    internal val taskHistoryItemsLiveData = MutableLiveData<List<ItemTaskHistoryModel>>(ArrayList())
    val taskHistoryItems: LiveData<List<ItemTaskHistoryModel>> = taskHistoryItemsLiveData

    private val tasksCountLiveData = MutableLiveData<List<Pair<ItemStatus, Int>>>()
    val tasksCounts: LiveData<List<Pair<ItemStatus, Int>>> = tasksCountLiveData

    /**
     * Compared with _loadedTaskHistoryType to decide whether tab analytics fire. The same-named
     * parameter of loadTaskHistory shadows it and leaves this property unchanged.
     */
    var taskHistoryType: ItemStatus = ItemStatus.OPEN

    private val eventLiveDataSync = MutableLiveData<Event<Result<Unit>>>()
    val syncResult: LiveData<Event<Result<Unit>>> = eventLiveDataSync

    private val eventDaysSinceLastSync = MutableLiveData<Event<Int>>()
    val daysSinceLastSync: LiveData<Event<Int>> = eventDaysSinceLastSync

    internal val syncInProgressLiveData = MutableLiveData<Boolean>()
    val syncInProgress: LiveData<Boolean> = syncInProgressLiveData

    lateinit var _tabLabel: String

    init {
        // Round-trip through the API date format to normalise the last sync time
        val currentStringDate = Instant.ofEpochMilli(getLastSyncDateTimeUseCase())
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
        // The 'Z' in the pattern is quoted literal text, so no offset is applied on format or
        // parse. The result stays in the system default zone's local time, to millisecond
        // precision.
        lastSyncDateTimeLiveData.value = LocalDateTime.parse(
            currentStringDate,
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        )
    }

    fun getTasksCoinsFeatureFlag(): Boolean = tasksCoinsFeatureFlag.isEnabled()

    fun triggerTaskHistorySync() {
        viewModelScope.launch {
            val accountSync = getSyncTaskHistory()
            val result: Result<Unit> = syncManager.runSync(
                entities = accountSync,
                notification = null
            )
            // The result is published whether runSync succeeded or failed. Assigning value needs
            // the main thread, which viewModelScope uses by default.
            eventLiveDataSync.value = Event(result)
        }
    }

    fun loadTaskHistory(tabName: String,
                        tabType: String,
                        tabDescription: String,
                        period: String,
                        taskHistoryType: ItemStatus) {
        viewModelScope.launch {
            // Loading runs on the IO dispatcher, and the coroutine resumes on the main thread
            // before touching LiveData or the viewed list.
            val items: List<ItemTaskHistoryModel> = withContext(ioDispatcher) {
                val items = loadTaskHistoryItemsUseCase.loadTaskHistoryItems(period, taskHistoryType)
                return@withContext items
            }
            // The viewed list is rebuilt on the main thread, where markItemsViewed reads it, in the
            // order of the loaded items, so indexes passed to markItemsViewed refer to this load.
            this@TaskHistoryListViewModel.itemViewedManager.items.clear()
            items.forEach { itemViewedManager.items.add(ItemViewed(it)) }
            taskHistoryItemsLiveData.value = items
            // Analytics use the size of this load, and they are only sent if the type check in
            // trackTabInteraction passes.
            trackTabInteraction(items.size, tabName, tabType, tabDescription)
        }
    }

    fun trackTabInteraction(numberOfItems: Int,
                            tabName: String,
                            tabType: String,
                            tabDescription: String) {
        // Tracking is skipped unless the selected type matches the status recorded by
        // setLoadedTasksCountStatus. For example, a taskHistoryType of OPEN with a recorded
        // VALIDATED returns here without an event.
        if (taskHistoryType != _loadedTaskHistoryType) {
            return
        }

        // This is an expression over the three ItemStatus values, mapping each to the label sent
        // to analytics.
        val tabStatus = when (_loadedTaskHistoryType) {
            ItemStatus.OPEN -> "Open"
            ItemStatus.VALIDATED -> "Validated"
            ItemStatus.INVALIDATED -> "Invalidated"
        }

        tabInteractionAnalyticEvents.trackTabInteraction(_tabLabel,
                                                         tabStatus,
                                                         numberOfItems,
                                                         tabName,
                                                         tabType,
                                                         tabDescription)
    }

    fun setLoadedTasksCountStatus(status: ItemStatus, tabLabel: String) {
        this._tabLabel = tabLabel
        this._loadedTaskHistoryType = status
    }

    fun loadTasksCount(taskHistoryType: ItemStatus, period: String) {
        viewModelScope.launch {
            // The count is the size of the full item list that the loader returns for this period
            // and status.
            val totalNrItemsContainedByStatus = withContext(ioDispatcher) {
                loadTaskHistoryItemsUseCase.loadTaskHistoryItems(period, taskHistoryType).size
            }
            tasksCountList.add(Pair(taskHistoryType, totalNrItemsContainedByStatus))
            // The same list instance is published after each append, so observers receive every
            // pair collected so far.
            tasksCountLiveData.value = tasksCountList
        }
    }

    fun getNumberOfDaysSinceLastSync() {
        viewModelScope.launch {
            val lastSyncDate = getLastSyncDateTimeUseCase()
            val currentDate = WallClock.now()
            // A stored value below 1 is treated as never synced and yields 0. Integer division
            // truncates, so 36 hours (129600000 ms) gives 1 day and 23 hours gives 0.
            val numberOfDays = if (lastSyncDate >= 1L) {
                ((currentDate - lastSyncDate) / 86400000L).toInt()
            } else {
                0
            }
            // An event is only emitted when at least one whole day has passed, so the 0 case stays
            // silent.
            if (numberOfDays >= 1) {
                eventDaysSinceLastSync.value = Event(numberOfDays)
            }
        }
    }

    /**
     * Each index must fall within the items of the latest load, or the list access throws
     * IndexOutOfBoundsException.
     */
    fun markItemsViewed(viewedTasksIndexes: List<Int>) {
        viewedTasksIndexes.forEach { itemViewedManager.items[it].isViewed = true }
        // Items whose index is not listed are reset. For example, with three items and indexes [0,
        // 2], items 0 and 2 become viewed and item 1 becomes not viewed.
        itemViewedManager.items.forEachIndexed { index, item ->
            if (index !in viewedTasksIndexes) {
                item.isViewed = false
            }
        }
    }
}
