/*
 * Backs the survey question data source with local task storage: nearly every override forwards to
 * the task DAO, mapping stored rows to TaskModel or summary models on the way out and TaskModel to
 * entities on the way in. Status-changing writes run under updateScope's coroutine context, and a
 * DAO result of -1 is logged as an error but never thrown. Long subtype or task lists are split
 * into chunks of 50, with one DAO call per chunk. A popup checkbox flag is kept as a string in the
 * GarleVel store instead of the DAO.
 */
package app.survey.datasource

import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.datasource.tasks.dao.TaskDao
import com.priratra.ontap.datasource.visit.dao.VisitDao
import app.garlevel.GarleVel
import app.task.mapper.toSyncItem
import app.task.mapper.toSyncItems
import app.task.mapper.toModel
import app.survey.task.CountSummaryTasksModel
import app.survey.task.TaskCategory
import app.survey.task.TaskModel
import app.survey.task.TaskStatus
import app.survey.task.TaskWithPhotoSubTaskModel
import taskmapper.ResourceMapping.toTaskEntity as mapToSubTaskEntity
import app.survey.task.toModel
import app.taskhistory4.TaskHistoryModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Awaited writes use withContext(updateScope.coroutineContext), and setSubTasks and getAllSubTasks
 * launch work on updateScope, so all of them run with that scope's context.
 */
class TaskLocalDataSource(
    internal val taskDao: TaskDao,
    private val updateScope: CoroutineScope,
    internal val visitDao: VisitDao,
    private val sharedPreferences: GarleVel
) : SurveyQuestionDataSource {
    override suspend fun getSubTaskStatus(visitId: String): List<TaskModel> {
        return taskDao.selectTasksFromVisit(visitId).map { it.toSyncItem() }
    }

    override fun setSubTasks(tasks: List<TaskModel>) {
        // Returns at once; the update runs later on updateScope, so callers cannot await it.
        updateScope.launch { UpdateTasksResultCoroutine(this@TaskLocalDataSource, tasks)() }
    }

    override suspend fun getAllSubTaskAnswers(): List<TaskModel> {
        return taskDao.selectNonMultiplePhotosAnsweredTasks().toSyncItems()
    }

    override suspend fun getSubTaskAnswerCount(taskId: String, date: String): Int {
        // Marks the task with FINISHED status for the given date; the DAO's update count is
        // returned as is, even when it is -1.
        val updated: Int = withContext(updateScope.coroutineContext) {
            val taskStatus = TaskStatus.FINISHED.status
            Logger.d(TAG, "Running updateTaskToAnswered: taskId $taskId, date $date, taskStatus $taskStatus")
            return@withContext taskDao.updateTaskToAnswered(taskId, date, taskStatus)
        }
        if (updated == -1) {
            Logger.e(TAG, "Error updateTaskToAnswered: taskId $taskId, date $date, taskStatus ${TaskStatus.FINISHED.status}")
        }
        return updated
    }

    override suspend fun getSubTaskAnswerByKey(taskId: String, taskSubType: List<TaskCategory>): CountSummaryTasksModel {
        // Each category is passed by its subType field, whereas getAnswersForSubTask and
        // deleteAndInsertSubTaskAnswers pass the category's toString().
        return taskDao.countSummaryTasksByTaskSubType(taskId, taskSubType.map { it.subType })
    }

    override suspend fun getAnswersForSubTask(taskId: String, date: String, taskSubType: List<TaskCategory>): List<TaskModel> {
        return taskDao.selectNotAnsweredTasksFromVisit(taskId, taskSubType.map { it.toString() }, date).toSyncItems()
    }

    override suspend fun deleteSubTaskAnswers(visitId: String): Int {
        // Returns the number of tasks of the visit; nothing is deleted here.
        return taskDao.countTasksFromVisit(visitId)
    }

    override suspend fun deleteAndInsertSubTaskAnswers(visitId: String, subTypes: List<TaskCategory>): Int {
        // Counts the visit's not-answered tasks in the given categories; nothing is deleted or
        // inserted.
        return taskDao.countNotAnsweredTasksFromVisit(visitId, subTypes.map { it.toString() })
    }

    override suspend fun hasTasksToday(id: String): Boolean {
        return taskDao.countTodayTasks(id) > 0
    }

    /** True while some task of the visit is not answered yet. */
    override suspend fun hasSubTask(taskId: String): Boolean {
        // Example: 5 tasks with 3 answered gives true; 5 with 5 gives false.
        return taskDao.countTasksFromVisit(taskId) > taskDao.countAnsweredTasksFromVisit(taskId)
    }

    override suspend fun deleteAnswersByIds(ids: Array<String>, subTypes: List<TaskCategory>, visitId: String) {
        return withContext(updateScope.coroutineContext) {
            // Each chunk of 50 subtypes gets its own update with the full id list, so 120 subtypes
            // make three calls (50, 50, 20); a -1 from one chunk is logged and the remaining
            // chunks still run.
            subTypes.chunked(50).forEach {
                val answeredTaskUpdated: Int = taskDao.updateTaskToJustifiedByVisitIdAndTaskSubType(
                    listOf(*ids),
                    it.map { item -> item.subType },
                    TaskStatus.JUSTIFIED.status,
                    visitId
                )
                if (answeredTaskUpdated == -1) {
                    Logger.e(TAG, "Error updateTaskToJustifiedByVisitIdAndTaskSubType")
                }
            }
        }
    }

    override suspend fun getAllSubTasks(): List<TaskModel>? {
        // getTasksForCleaning builds its list with map, so the also block runs on every call, even
        // for an empty list, and the loaded tasks are mapped back to entities for the delete.
        return getTasksForCleaning()?.also { subTasks ->
            withContext(updateScope.coroutineContext) {
                // Deletion runs in the background; the loaded tasks are returned right away
                updateScope.launch {
                    taskDao.deleteTasks(subTasks.map { mapToSubTaskEntity(it) })
                }
            }
        }
    }

    suspend fun getTasksForCleaning(): List<TaskModel>? {
        return taskDao.getTasksForCleaning().map { it.toSyncItem() }
    }

    override suspend fun getSubTaskAnswerList(ids: Array<String>, subTypes: List<TaskCategory>) {
        withContext(updateScope.coroutineContext) {
            // withContext waits for jobs launched inside it, so the chunked updates finish before
            // this method returns; the split is the same as in deleteAnswersByIds but matches on
            // task ids instead of a visit.
            launch {
                subTypes.chunked(50).forEach { subTypesList ->
                    val answeredTasksUpdated: Int = taskDao.updateTaskToJustifiedByIdAndTaskSubType(ids.toList(), subTypesList.map { it.subType }, TaskStatus.JUSTIFIED.status)
                    if (answeredTasksUpdated == -1) {
                        Logger.e(TAG, "Error updateTaskToJustifiedByIdAndTaskSubType")
                    }
                }
            }
        }
    }

    override suspend fun getSubTask(visitId: String): List<TaskHistoryModel> {
        // A null result from the DAO becomes an empty list before mapping.
        return taskDao.selectPendingTasksFromLastVisits(visitId).orEmpty().map { it.toModel() }
    }

    override fun isDataAvailable(): Boolean {
        // The stored string reads as true only if it equals "true" ignoring case; any other value,
        // or null, reads as false.
        val value = sharedPreferences.getString("KEY_POPUP_CHECKBOX")
        return value.toBoolean()
    }

    override fun setDataAvailable(isDataAvailable: Boolean) {
        sharedPreferences.saveString("KEY_POPUP_CHECKBOX", isDataAvailable.toString())
    }

    override suspend fun getAnswerCount(visitId: String): Int {
        // Moves the visit's tasks from JUSTIFIED back to AVAILABLE and returns the DAO count,
        // including -1 after it is logged.
        val taskUpdated: Int = withContext(updateScope.coroutineContext) {
            val taskStatus = TaskStatus.AVAILABLE.status
            val taskStatusOld = TaskStatus.JUSTIFIED.status
            Logger.d(TAG, "Running updateTaskStatus: visitId $visitId, taskStatusOld $taskStatusOld, taskStatusNew $taskStatus")

            return@withContext taskDao.updateTaskStatus(visitId, taskStatusOld, taskStatus)
        }
        if (taskUpdated == -1) {
            Logger.e(TAG, "Error updateTaskStatus:visitId $visitId, taskStatusOld ${TaskStatus.JUSTIFIED.status}, taskStatusNew ${TaskStatus.AVAILABLE.status}")
        }
        return taskUpdated
    }

    override suspend fun getSubTaskCount(taskId: String): Int {
        return taskDao.countAnsweredTasksFromVisit(taskId)
    }

    override suspend fun getSubTaskAnswer(taskId: String): CountSummaryTasksModel {
        return taskDao.countSummaryTasks(taskId)
    }

    override suspend fun insertSubTaskList(taskIds: List<String>) =
        withContext(updateScope.coroutineContext) { UpdateTasksToSyncedSuspendLambda(this@TaskLocalDataSource, taskIds)() }

    override suspend fun insertSubTaskAnswerAll(visitId: String) =
        taskDao.selectTasksWithoutCoinsFromVisit(visitId)

    override suspend fun getAllSubTaskRecords(): List<TaskWithPhotoSubTaskModel> {
        return taskDao.getMultiplePhotosAnsweredTask().toModel()
    }

    override suspend fun updateSubTaskStatus(coins: Int?, taskId: String) {
        // A null coins value is passed to the DAO as is.
        taskDao.updateCoinsAtTasks(coins, taskId)
    }

    override suspend fun countPhotoSubTasks(taskId: String) =
        taskDao.countPhotoSubTasks(taskId)

    override suspend fun replaceSubTasks(tasks: List<String>) {
        val tasksUpdated: Int = withContext(updateScope.coroutineContext) {
            // Unlike getAnswerCount, the count is not returned; only a -1 is logged.
            return@withContext taskDao.updateTasksToSynced(tasks)
        }
        if (tasksUpdated == -1) {
            Logger.e(TAG, "Error updateTasks")
        }
    }

    override suspend fun insertSubTaskAnswersForQuestion(tasks: List<TaskModel>, taskStatus: TaskStatus, visitId: String) {
        // Runs DeleteAndInsertTasksCoroutine in the caller's coroutine, so unlike setSubTasks it
        // is awaited.
        DeleteAndInsertTasksCoroutine(this, tasks, visitId, taskStatus)()
    }

    override suspend fun insertAll(tasks: List<TaskModel>): LongArray {
        var insertAll = LongArray(0)
        // Ids from each chunk of 50 are appended in order, so 120 tasks mean three inserts merged
        // into one array.
        tasks.chunked(50).forEach {
            insertAll += taskDao.insertAll(it.map { mapToSubTaskEntity(it) })
        }
        return insertAll
    }
    
    companion object {
        private const val TAG: String = "TasksLocalDataSource"
    }
}
