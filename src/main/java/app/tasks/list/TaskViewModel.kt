/*
 * Holds the task screen's state for one visit: the visit, the daily, monthly, coverage and
 * last-visits pending task lists, the last sync date and the feature flags, exposed as LiveData
 * for the fragment. On creation it stores the visit and, unless the photo cache store is mid-load,
 * starts either GetPreviousTasksJustificationsAndDeleteCoroutine (checked in) or a task load. A
 * load goes fetchTasks, then loadAndMergeTasks, which merges three use-case results into one
 * model, then updateTasksLoadedState, which publishes sorted lists and loads coverage. Check-in
 * loads show loading states, wait two seconds, then branch on the cache store's isLoading mark.
 */
package app.tasks.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coverage.CoverageTaskModel
import flags.BooleanFlag
import sydevel.CoinsEnabled
import app.featureflags.FeatureFlags
import sydevel.PendingTasksFeature
import flags.ToggleFlag
import app.offline.usecase.LastSyncDateProvider
import event.Event
import app.state.LoadingState
import app.state.RoomStateResult
import app.state.SuccessState
import app.resize.ResizePhotoManager
import app.survey.task.DailyCoverageLastVisitsTasks
import app.survey.task.TaskModel
import sydevel.TaskStateStore
import app.taskhistory4.ItemTaskHistoryModel
import app.tasks.coverage2.GetTaskCoverageUseCase
import app.tasks.coverage2.PreviousScreenNameUseCase
import app.melrerio.usecases.SavePreviousJustificationTasksUseCase
import app.visit2.VisitModel
import app.visit2.didCheckIn
import taskphoto.EncryptTaskPhotosUseCase
import task.tracking.TaskEventTracker
import task.usecases.GetTasksFromVisitUseCase
import task.usecases.PendingTasksFromLastVisitsUseCase
import task.usecases.ProcessTaskUseCase
import task.usecases.TaskCountsCalculatorContract
import task.usecases.TaskSummaryUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.LocalDateTime

class TaskViewModel(
    visitModel: VisitModel?,
    val analyticsEvents: TaskEventTracker,
    private val getTasksFromVisitUseCase: GetTasksFromVisitUseCase,
    private val getPendingTasksFromLastVisitsUseCase: PendingTasksFromLastVisitsUseCase,
    getLastSyncDateTimeUseCase: LastSyncDateProvider,
    internal val updateTaskToAnsweredUseCase: ProcessTaskUseCase,
    val savePreviousJustificationOnTasksFromVisitUseCase: SavePreviousJustificationTasksUseCase,
    internal val getAvailableTasksCountUseCase: TaskCountsCalculatorContract,
    internal val countSummaryTasksModelUseCase: TaskSummaryUseCase,
    internal val generateEncryptedPhotosUseCase: EncryptTaskPhotosUseCase,
    private val getTaskCoverageUseCase: GetTaskCoverageUseCase,
    internal val getPreviousScreenNameUseCase: PreviousScreenNameUseCase,
    internal val resizePhotoManager: ResizePhotoManager,
    internal val cachedPhotoData: TaskStateStore,
    @JvmField internal val featureFlags: FeatureFlags,
    internal val pendingTasksLastVisitsFeatureFlag: PendingTasksFeature,
    internal val tasksCoinsFeatureFlag: CoinsEnabled,
    @JvmField internal val monthlyTasksVisibilityFeatureFlag: ToggleFlag,
    private val coverageTaskListFeatureFlag: BooleanFlag,
) : ViewModel() {

    val ioDispatcher = Dispatchers.IO

    val accountIdLiveData = MutableLiveData<String?>()

    /**
     * Created once per ViewModel, so visitLiveData always hands out this same instance.
     */
    val visitLazy by lazy { LiveDataFactory.invoke() }

    /**
     * Each list holds LoadingState while a check-in load runs, then SuccessState once publishTasks
     * runs.
     */
    val dailyTasksLiveData = MutableLiveData<RoomStateResult<List<TaskModel>>>()
    val monthlyTasksLiveData = MutableLiveData<RoomStateResult<List<TaskModel>>>()
    val lastVisitsPendingTasksLiveData = MutableLiveData<RoomStateResult<List<ItemTaskHistoryModel>>>()

    val availableTasksCountLiveData = MutableLiveData<Int>()
    val pendingTasksCountLiveData = MutableLiveData<Int>()
    val summaryTasksCountLiveData = MutableLiveData<Int>()

    val coverageStateLiveData = MutableLiveData<Event<Int>>()
    val coverageLoadingLiveData = MutableLiveData<Event<Int>>()

    val lastSyncDateTimeLiveData = MutableLiveData<LocalDateTime>()
    val monthlyVisibilityLiveData = MutableLiveData<Boolean>()

    val coverageTasksEnabledLiveData = MutableLiveData<Boolean>()
    val monthlyCoverageTasksLiveDataSource = MutableLiveData<RoomStateResult<List<CoverageTaskModel>>>()

    val coverageTasksLiveData = MutableLiveData<RoomStateResult<List<CoverageTaskModel>>>()

    /**
     * Set true when updateTasksLoadedState publishes a full result.
     */
    private var tasksLoadedFlag = false

    init {
        // The sync date is read once, at creation.
        lastSyncDateTimeLiveData.value = getLastSyncDateTimeUseCase()

        // With a null visit, visitLazy stays empty, so hasCheckedIn is false and the load started
        // below ends at once without touching any list.
        if (visitModel != null) {
            visitLazy.value = visitModel
        }

        // If the cache store is still loading, init starts no task load at all.
        if (!cachedPhotoData.isLoading) {
            tasksLoadedFlag = false
            if (hasCheckedIn()) {
                viewModelScope.launch { GetPreviousTasksJustificationsAndDeleteCoroutine(this@TaskViewModel).run(this) }
            } else {
                // A visit not yet checked in still loads with checkIn = true, so its lists show
                // LoadingState and publishing waits two seconds.
                fetchTasks(true)
            }
        }

        // Runs whatever the cache state or check-in status.
        viewModelScope.launch { GetPreviousScreenNameCoroutine(this@TaskViewModel).run(this) }
    }

    val visitLiveData: MutableLiveData<VisitModel?> get() = visitLazy

    /**
     * Example: monthly visibility on gives false whatever the coverage flag says; it is true only
     * with monthly off and coverage on.
     */
    fun shouldShowCoverageTasks(): Boolean {
        return !monthlyTasksVisibilityFeatureFlag.isEnabled &&
                coverageTaskListFeatureFlag.isEnabled
    }

    /**
     * Each call launches its own load, and nothing here cancels or orders loads that overlap.
     */
    fun fetchTasks(checkIn: Boolean) {
        viewModelScope.launch { loadAndMergeTasks(checkIn) }
    }

    private suspend fun loadAndMergeTasks(checkIn: Boolean) {
        // Both IDs are required; if either is missing, the load ends without changing any
        // LiveData.
        val accountId = visitLazy.value?.accountId ?: return
        val visitId = visitLazy.value?.visitId ?: return

        // Non-check-in loads keep the current lists on screen until publishTasks replaces them.
        if (checkIn) {
            dailyTasksLiveData.value = LoadingState
            monthlyTasksLiveData.value = LoadingState
            lastVisitsPendingTasksLiveData.value = LoadingState
            coverageTasksLiveData.value = LoadingState
        }

        // Remote calls run one after another
        val pendingVisitTasksResultDeferred = getPendingTasksFromLastVisitsUseCase(accountId)

        val currentVisitTasksResultDeferred = getTasksFromVisitUseCase(visitId)

        // Each value is used directly as a result and tested against SuccessState below.
        val taskCoverageDeferred = getTaskCoverageUseCase.getTaskCoverage(accountId)

        // Get coverage tasks first for filtering
        val coverageTasksResult = taskCoverageDeferred
        // A failed coverage result counts as no coverage tasks, so no pending task is filtered
        // out.
        val coverageTasks = if (coverageTasksResult is SuccessState) {
            coverageTasksResult.result
        } else {
            emptyList()
        }

        // Merge results with filtering
        val pendingTasksResult = pendingVisitTasksResultDeferred
        // A failed pending result is treated as no pending tasks.
        val allPendingTasks = if (pendingTasksResult is SuccessState) {
            pendingTasksResult.result
        } else {
            emptyList()
        }

        // FILTER: Remove pending tasks that also exist in the coverage tasks
        val pendingVisitTasks = allPendingTasks.filter { pendingTask ->
            coverageTasks.none { coverageTask -> coverageTask.taskId == pendingTask.taskId }
        }

        val visitTasksResult = currentVisitTasksResultDeferred
        // A failed visit-task result gives empty daily and monthly lists below rather than an
        // error state.
        val visitTasks = if (visitTasksResult is SuccessState) {
            visitTasksResult.result
        } else {
            null
        }

        val dailyTasks = visitTasks?.dailyTasks ?: emptyList()
        val monthlyCoverageTasks = visitTasks?.monthlyCoverageTasks ?: emptyList()

        // The model carries only the filtered pending list: pending IDs A, B, C with coverage ID B
        // leave A and C.
        val model = DailyCoverageLastVisitsTasks(dailyTasks, monthlyCoverageTasks, pendingVisitTasks, coverageTasks)

        // Non-success results never reach the LiveData as errors; the merged model always goes on
        // to publishing.
        updateTasksLoadedState(checkIn, model)
    }

    /**
     * Loads the visit's tasks again and publishes them as updateTasksLoadedState(checkIn, result)
     * does; called from the IO dispatcher, it launches the load in viewModelScope, on the main
     * thread where the LiveData are set, as fetchTasks does.
     */
    fun updateTasksLoadedState(checkIn: Boolean) = fetchTasks(checkIn)

    /**
     * False when no visit is set.
     */
    fun hasCheckedIn(): Boolean {
        return visitLazy.value?.didCheckIn() ?: false
    }

    /**
     * Only records the start event; no list or count changes here.
     */
    fun answerTask(model: TaskModel, value: Int) {
        analyticsEvents.trackTaskStarted(
            value,
            model,
            visitLiveData.value?.account?.name,
            visitLiveData.value?.account?.challengeId
        )
    }

    /**
     * Publishes the raw coverage result, non-success states included; it sets a LiveData value, so
     * it must run on the main thread.
     */
    suspend fun setupTaskCoverage(accountId: String) {
        monthlyCoverageTasksLiveDataSource.value = getTaskCoverageUseCase.getTaskCoverage(accountId)
    }

    /**
     * Replaces all four lists with SuccessState, ending any LoadingState set by loadAndMergeTasks.
     */
    fun publishTasks(result: DailyCoverageLastVisitsTasks) {
        // sortedWith is stable, so tasks with equal isAnswered keep their incoming order.
        val sortedDailyTasks =
            result.dailyTasks.sortedWith(DailyTaskComparator())

        val sortedMonthlyTasks =
            result.monthlyCoverageTasks.sortedWith(MonthlyTaskComparator())

        dailyTasksLiveData.value = SuccessState(sortedDailyTasks)
        monthlyTasksLiveData.value = SuccessState(sortedMonthlyTasks)
        // Publish coverage tasks
        coverageTasksLiveData.value = SuccessState(result.coverageTasks)
        lastVisitsPendingTasksLiveData.value = SuccessState(result.lastVisitsPendingTasks)
    }

    /**
     * The flag is reset only in init; later check-in loads in this ViewModel still publish their
     * results.
     */
    suspend fun updateTasksLoadedState(checkIn: Boolean, result: DailyCoverageLastVisitsTasks) {
        // A non-check-in load publishes at once, with no wait and no cache check.
        if (!checkIn) {
            // Si no es check-in, cargar inmediatamente
            tasksLoadedFlag = true
            publishTasks(result)

            // publishTasksCoroutine gets the same result that was just published directly.
            viewModelScope.launch { publishTasksCoroutine(this@TaskViewModel, result) }

            // Without an account ID, coverage loading is skipped but the published tasks stay.
            val account = visitLazy.value?.accountId ?: return

            // Cargar coverage
            setupTaskCoverage(account)
        } else {
            // Esperar 2 segundos antes de publicar
            delay(2000)

            // Verificar si ya se cargaron los tasks
            if (!cachedPhotoData.isLoading) {
                // After two seconds, publishes with coverage if the cache is idle.
                tasksLoadedFlag = true
                // Reached when the cache store is idle after the wait; it takes the same steps as
                // the non-check-in branch.
                publishTasks(result)

                viewModelScope.launch { publishTasksCoroutine(this@TaskViewModel, result) }

                // Cargar coverage
                val account = visitLazy.value?.accountId
                if (account != null) {
                    setupTaskCoverage(account)
                }
            } else if (checkIn && cachedPhotoData.isLoading) {
                // If the cache is still loading, the loading mark is cleared and this result
                // replaces the loading states.
                cachedPhotoData.isLoading = false
                // This branch does not set tasksLoadedFlag, launch publishTasksCoroutine or load
                // coverage; it only publishes the lists.
                publishTasks(result)
            }
        }
    }

    /**
     * Orders by isAnswered ascending; for a Boolean that puts unanswered tasks before answered
     * ones.
     */
    class DailyTaskComparator : Comparator<TaskModel> {
        override fun compare(first: TaskModel, second: TaskModel): Int {
            return first.isAnswered.compareTo(second.isAnswered)
        }
    }

    /**
     * Uses the same ordering as DailyTaskComparator.
     */
    class MonthlyTaskComparator : Comparator<TaskModel> {
        override fun compare(first: TaskModel, second: TaskModel): Int {
            return first.isAnswered.compareTo(second.isAnswered)
        }
    }
}
