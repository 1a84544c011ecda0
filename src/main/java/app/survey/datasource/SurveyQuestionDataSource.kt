/*
 * Declares the data-access operations for survey tasks and their subtask answers. They check
 * whether tasks exist, count answers, read tasks by question, task, date or category, and insert,
 * replace and delete them. Every method suspends except setDataAvailable, isDataAvailable and
 * setSubTasks, which are plain functions and can be called outside a coroutine. Several writes
 * return Any? or an Int, so what the result means is up to the implementation.
 */
package app.survey.datasource

import app.survey.task.CountSummaryTasksModel
import app.survey.task.TaskCategory
import app.survey.task.TaskModel
import app.survey.task.TaskStatus
import app.survey.task.TaskWithPhotoSubTaskModel
import app.task.entity.SurveyQuestionAnswerEntity
import app.taskhistory4.TaskHistoryModel
import java.io.Serializable

interface SurveyQuestionDataSource {
    suspend fun hasTasksToday(id: String): Boolean
    suspend fun getSubTaskAnswerByKey(key: String, taskCategories: List<TaskCategory>): CountSummaryTasksModel
    suspend fun insertSubTaskAnswersForQuestion(
        list: List<TaskModel>,
        status: TaskStatus,
        subTaskId: String
    ): Any?
    suspend fun updateSubTaskStatus(status: Int?, subTaskId: String): Any?
    suspend fun getAllSubTasks(): List<TaskModel>?
    suspend fun getSubTaskCount(subTaskId: String): Int
    /** Marks the tasks with these ids as synced; the repositories call it under this name after an upload. */
    suspend fun insertSubTaskList(taskIds: List<String>)
    suspend fun getSubTaskAnswer(subTaskId: String): CountSummaryTasksModel
    suspend fun getSubTaskAnswerCount(key: String, subTaskId: String): Int
    suspend fun getAnswerCount(subTaskId: String): Int
    suspend fun getSubTask(questionId: String): List<TaskHistoryModel>
    suspend fun getSubTaskStatus(questionId: String): List<TaskModel>
    suspend fun insertAll(subTasks: List<TaskModel>): LongArray
    suspend fun insertSubTaskAnswerAll(taskId: String): Any?
    suspend fun replaceSubTasks(subTasks: List<String>): Any?
    suspend fun countPhotoSubTasks(taskId: String): Int?

    suspend fun deleteSubTaskAnswers(questionId: String): Int

    /**
     * Sets the flag that isDataAvailable reads back.
     */
    fun setDataAvailable(dataAvailable: Boolean)

    fun isDataAvailable(): Boolean

    /**
     * Takes several subtask ids at once as an array, filtered by the given task categories.
     */
    suspend fun getSubTaskAnswerList(subTaskId: Array<String>, taskCategories: List<TaskCategory>,): Any?

    suspend fun getAllSubTaskRecords(): List<TaskWithPhotoSubTaskModel>

    suspend fun hasSubTask(taskId: String): Boolean

    fun setSubTasks(subTasks: List<TaskModel>)

    suspend fun getAnswersForSubTask(taskId: String, date: String, taskSubType: List<TaskCategory>): List<TaskModel>

    suspend fun getAllSubTaskAnswers(): List<TaskModel>

   /**
    * Takes the answer ids, the task categories and one subtask id, and returns nothing.
    */
   suspend fun deleteAnswersByIds(answerIds: Array<String>,taskCategories:List<TaskCategory>,subTaskId:String)

   /**
    * Returns an Int, where most other writes here return Any?.
    */
   suspend fun deleteAndInsertSubTaskAnswers(
        taskId: String,
        subTypes: List<TaskCategory>
    ): Int
}
