/*
 * Declares local storage operations for tasks as suspend calls: reading, counting, saving, status
 * updates, answer syncing and deletion.
 */
package app.tasks2

import app.survey.task.CountSummaryTasksModel
import app.survey.task.SimpleTaskAnswerModel
import app.survey.task.SurveyQuestionAnswerModel
import app.survey.task.TaskCategory
import app.survey.task.TaskModel
import app.survey.task.TaskStatus
import app.visit2.VisitModel

interface TaskLocalDataSource {

    // Get All Tasks
    suspend fun getAllTasks(): List<TaskModel>

    suspend fun getTasksByQuery(query: TaskStatus): List<TaskModel>

    suspend fun getTaskCount(accountId: String): Int

    // save task
    suspend fun saveTasks(tasks: List<TaskModel>)

    // Get Last Synced Date
    suspend fun getLastSyncDate(): VisitModel?

    // Delete Task by Id:
    suspend fun deleteTaskById(id: String): List<TaskModel>

    // Delete Task by Ids
    suspend fun deleteTasksByIds(tasks: ArrayList<String>)

    // Delete Tasks:
    suspend fun deleteTasks(tasksID: ArrayList<String>)

    /**
     * Accepts a null category list, while the other category-filtered calls all require a non-null
     * list.
     */
    suspend fun getTasksWithStatus(accountId: String, status: List<TaskCategory>?): CountSummaryTasksModel

    /**
     * Inserting one task returns a list of survey question answers, not the stored task.
     */
    suspend fun insertTask(taskModel: TaskModel): List<SurveyQuestionAnswerModel>

    suspend fun updateTasks(
        taskList: List<TaskModel>,
        taskStatus: TaskStatus,
    )

    suspend fun updateTaskToAnswered(taskId: String, taskQuestionnaireId: String, taskAnswerId: String): Int

    suspend fun getPendingTaskCount(accountId: String): Int

    suspend fun insertOrUpdateTasks(tasks: List<TaskModel>)

    suspend fun hasPendingTasks(accountId: String): Boolean

    /**
     * Task ids come first as varargs, so callers must pass subTypes by name.
     */
    suspend fun updateTaskStatuses(vararg taskIdArray: String, subTypes: List<TaskCategory>)

    /**
     * Clearing by account returns an Int, while clearAllTasks returns nothing.
     */
    suspend fun clearTasks(accountId: String): Int

    suspend fun saveTaskAnswers(accountId: String)

    suspend fun countTasksToJustify(taskId: String, subTypes: List<TaskCategory>): Int

    suspend fun syncTaskAnswers(taskId: String, accountId: String, subTaskTypes: List<TaskCategory>): List<TaskModel>

    /**
     * Task ids come as an Array here, but as varargs in updateTaskStatuses.
     */
    suspend fun markTasksAsSent(taskId: Array<String>, status: List<TaskCategory>, accountId: String)

    suspend fun clearAllTasks()

    suspend fun getSimpleTaskAnswers(): List<SimpleTaskAnswerModel>

    /**
     * Returns a mutable ArrayList, unlike the read-only List from getAllTasks.
     */
    suspend fun getSurveyTasks(): ArrayList<TaskModel>
}
