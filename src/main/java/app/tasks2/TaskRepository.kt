package app.tasks2

import app.survey.datasource.AnswerDataSource
import app.survey.datasource.SubTaskApi
import app.survey.datasource.SurveyQuestionDataSource
import app.survey.task.SimpleTaskAnswerModel
import app.survey.task.SurveyAnswerModel
import app.survey.task.SurveyQuestionModel
import app.survey.task.TaskCategory
import app.survey.task.TaskModel
import app.survey.task.TaskStatus
import app.survey.task.CountSummaryTasksModel as TaskSummaryModel
import app.survey.task.SurveyQuestionAnswerModel
import app.survey.task.TaskType
import app.visit.datasource.LocalVisitDatasource
import app.visit2.VisitModel
import network.retrofit.callbacks.ApiException
import network.retrofit.callbacks.Response

/**
 * Implements TaskLocalDataSource over four sources: local question storage, remote answers,
 * sub-task storage and local visits. Most overrides forward a single call; the multi-step logic
 * lives in the insert helpers and the two upload methods.
 */
class TaskRepository(
    private val localDataSource: SurveyQuestionDataSource,
    private val remoteDataSource: AnswerDataSource,
    private val subTaskDataSource: SubTaskApi,
    private val visitLocalDataSource: LocalVisitDatasource
) : TaskLocalDataSource {

    /**
     * Both passes filter the same list independently by taskType, so each task is handled by at
     * most one of them. The simple-task pass runs first.
     */
    private suspend fun insertTasks(variableList: List<TaskModel>, status: TaskStatus) {
        insertSimpleTasks(variableList, status)
        insertSurveyTasks(variableList, status)
    }

    /**
     * Simple tasks outside volumeCoverageSubTypes go to insertSubTaskAnswersForQuestion with the
     * SIMPLE type string. The coverage subtypes are left to insertMonthlyCoverageTasks, which runs
     * even when no ordinary simple task matched.
     */
    private suspend fun insertSimpleTasks(variableList: List<TaskModel>, status: TaskStatus) {
        val simpleTasks = variableList.filter { it.taskType == TaskType.SIMPLE && !TaskCategory.volumeCoverageSubTypes.contains(it.subType)  }
        if (simpleTasks.isNotEmpty()) {
            localDataSource.insertSubTaskAnswersForQuestion(simpleTasks, status, TaskType.SIMPLE.type)
        }
        insertMonthlyCoverageTasks(variableList)
    }

    private suspend fun insertMonthlyCoverageTasks(variableList: List<TaskModel>) {
        // This is the complement of the filter in insertSimpleTasks: SIMPLE tasks whose subType is
        // in volumeCoverageSubTypes. insertAll is called even when this list is empty.
        val volumeCoverageTasks = variableList.filter { it.taskType == TaskType.SIMPLE && TaskCategory.volumeCoverageSubTypes.contains(it.subType)  }
        val insertResult = localDataSource.insertAll(volumeCoverageTasks)
        // A null result skips setSubTasks. Results are matched by position, so entry i belongs to
        // volumeCoverageTasks[i]; for example, results [5, -1, 7] select only the second task.
        if (insertResult != null) {
            // A row id of -1 marks a task that was not inserted
            val failedTasks = insertResult.toList().mapIndexedNotNull { index, result ->
                if (result == -1L) volumeCoverageTasks[index] else null
            }
            // setSubTasks is called even when no entry was -1, with an empty list.
            localDataSource.setSubTasks(failedTasks)
        }
    }


    private suspend fun insertSurveyTasks(variableList: List<TaskModel>, status: TaskStatus) {
        // Tasks with null subTasks are excluded here, so the elvis return below never fires for
        // the filtered tasks.
        val surveyTasks = variableList.filter { it.taskType == TaskType.SURVEY && it.subTasks != null }
        if (surveyTasks.isNotEmpty()) {
            val surveySubTasks = mutableListOf<SurveyQuestionModel>()

            // Flattens the questions of every survey task into one list, keeping task order.
            surveyTasks.forEach { task ->
                val subTasks = task.subTasks ?: return@forEach
                surveySubTasks.addAll(subTasks)
            }

            // Insert SubTaskAnswers
            localDataSource.insertSubTaskAnswersForQuestion(surveyTasks, status, TaskType.SURVEY.type)
            // The questions of all survey tasks go in one call, made after the task-level call
            // above and with the same status.
            subTaskDataSource.insertSubTaskAnswers(surveySubTasks, status)
        }
    }

    /**
     * Tasks with null coins are skipped. Each remaining task's coins and id are passed to
     * updateSubTaskStatus one call at a time.
     */
    private suspend fun updateCoinsTasks(variableList: List<TaskModel>) {
        variableList.forEach { task ->
            if (task.coins != null) {
                localDataSource.updateSubTaskStatus(task.coins, task.id)
            }
        }
    }

    override suspend fun getLastSyncDate(): VisitModel? {
        // Returns the last item of getAllOnGoingVisits, or null when that list is empty.
        return visitLocalDataSource.getAllOnGoingVisits().lastOrNull()
    }

    override suspend fun getAllTasks(): List<TaskModel> {
        return localDataSource.getAllSubTaskAnswers()
    }

    // The answered tasks still to send, split by kind as the BFF sync sends them.
    override suspend fun getSimpleTaskAnswers(): List<SimpleTaskAnswerModel> =
        getAllTasks().filter { it.taskType == TaskType.SIMPLE }.map { SimpleTaskAnswerModel(it.id, it.visitId, it.executedDate) }

    /**
     * Copies the filtered list into a new ArrayList for callers that need that type.
     */
    override suspend fun getSurveyTasks(): ArrayList<TaskModel> =
        ArrayList(getAllTasks().filter { it.taskType == TaskType.SURVEY })

    /**
     * The result of getAllVisits is discarded; the call only runs after insertAll.
     */
    override suspend fun saveTasks(tasks: List<TaskModel>) {
        localDataSource.insertAll(tasks)

        visitLocalDataSource.getAllVisits()
    }

    /**
     * Order is typed inserts, then a visit read whose result is discarded, then the coins update
     * over the same tasks.
     */
    override suspend fun updateTasks(tasks: List<TaskModel>, status: TaskStatus) {
        insertTasks(tasks, status)

        visitLocalDataSource.getAllVisits()

        updateCoinsTasks(tasks)
    }

    /**
     * Returns the sub-task answers for the task's id and accountId. submitAnswers uses this to
     * fill each SurveyAnswerModel.
     */
    override suspend fun insertTask(tasks: TaskModel): List<SurveyQuestionAnswerModel> {
        return subTaskDataSource.getSubTaskAnswers(tasks.id, tasks.accountId)
    }

    override suspend fun deleteTaskById(taskId: String): List<TaskModel> {
        return localDataSource.getSubTaskStatus(taskId)
    }

    override suspend fun deleteTasksByIds(taskIds: ArrayList<String>) {
        localDataSource.replaceSubTasks(taskIds)
    }

    /**
     * Sends one SimpleTaskAnswerModel per task in a single insertAnswers call. The ids go to
     * deleteTasks only when the response is successful, so a failed upload leaves local data
     * untouched. The response is returned either way.
     */
    suspend fun uploadVisitTasks(visitTasks: ArrayList<TaskModel>): Response {
        val simpleAnswer = visitTasks.map {
            SimpleTaskAnswerModel(it.id, it.visitId, it.executedDate)
        }
        val response = remoteDataSource.insertAnswers(simpleAnswer)
        val taskIds = visitTasks.map { it.id }

        if (response.isSuccessful) {
            deleteTasks(taskIds as ArrayList<String>)
        }
        return response
    }

    /**
     * Simple tasks go through uploadVisitTasks and survey tasks through submitAnswers, each only
     * when non-empty; tasks of any other type are not sent. Both uploads run before any response
     * is checked, so a simple-task failure does not stop the survey upload. The first unsuccessful
     * response, simple before survey, is thrown. Empty input makes no calls.
     */
    override suspend fun insertOrUpdateTasks(variableList: List<TaskModel>) {
        val responses = ArrayList<Response>()
        if (variableList.isNotEmpty()) {
            val simpleTasks = variableList.filter { it.taskType == TaskType.SIMPLE }
            if (simpleTasks.isNotEmpty()) {
                responses.add(uploadVisitTasks(simpleTasks as ArrayList<TaskModel>))
            }
            val surveyTasks = variableList.filter { it.taskType == TaskType.SURVEY }
            if (surveyTasks.isNotEmpty()) {
                responses.add(submitAnswers(surveyTasks as ArrayList<TaskModel>))
            }
        }
        // Any failed upload is reported as an exception
        responses.forEach { response ->
            if (!response.isSuccessful) {
                throw ApiException(response)
            }
        }
    }

    override suspend fun markTasksAsSent(
        taskIds: Array<String>,
        subTaskTypes: List<TaskCategory>,
        surveyType: String
    ) {
        localDataSource.deleteAnswersByIds(taskIds, subTaskTypes, surveyType)
    }

    /**
     * Forwards the id list to insertSubTaskList. Both upload methods call this only after a
     * successful response.
     */
    override suspend fun deleteTasks(taskIds: ArrayList<String>) {
        localDataSource.insertSubTaskList(taskIds)
    }

    /**
     * Answers are fetched through insertTask one task at a time, so N tasks mean N lookups before
     * the single updateAnswers call. Local cleanup runs only on success, and the same response is
     * returned on both paths.
     */
    suspend fun submitAnswers(variableList: ArrayList<TaskModel>): Response {
        val answersData = variableList.map { task ->
            val subTaskAnswers = insertTask(task)
            SurveyAnswerModel(task.id, task.visitId, task.executedDate, subTaskAnswers)
        }

        val response = remoteDataSource.updateAnswers(answersData)
        val taskIds = variableList.map { it.id }

        if (response.isSuccessful) {
            deleteTasks(taskIds as ArrayList<String>)
            return response
        }
        return response
    }

    override suspend fun updateTaskStatuses(vararg taskIds: String, subTypes: List<TaskCategory>) {
        // Spreads the vararg into a new array for the delegate.
        localDataSource.getSubTaskAnswerList(arrayOf(*taskIds), subTypes)
    }

    override suspend fun getPendingTaskCount(visitId: String): Int {
        return localDataSource.getAnswerCount(visitId)
    }

    override suspend fun getTaskCount(taskId: String): Int {
        return localDataSource.getSubTaskCount(taskId)
    }

    override suspend fun clearTasks(taskId: String): Int {
        return localDataSource.deleteSubTaskAnswers(taskId)
    }

    override suspend fun getTasksWithStatus(
        taskId: String,
        taskCategories: List<TaskCategory>?
    ): TaskSummaryModel {
        // A null or empty category list selects the unfiltered getSubTaskAnswer; any categories
        // select the keyed query.
        return if (taskCategories.isNullOrEmpty()) {
            localDataSource.getSubTaskAnswer(taskId)
        } else {
            localDataSource.getSubTaskAnswerByKey(taskId, taskCategories)
        }
    }

    /**
     * Reads from the remote source rather than local storage.
     */
    override suspend fun getTasksByQuery(params: TaskStatus): List<TaskModel> {
        return remoteDataSource.getAllTasks(params)
    }

    override suspend fun hasPendingTasks(taskId: String): Boolean {
        return localDataSource.hasSubTask(taskId)
    }

    override suspend fun countTasksToJustify(taskId: String, subTasks: List<TaskCategory>): Int {
        return localDataSource.deleteAndInsertSubTaskAnswers(taskId, subTasks)
    }

    /**
     * The visit delete uses visitId, while the count uses taskId and visitRef. The delete runs
     * first.
     */
    override suspend fun updateTaskToAnswered(taskId: String, visitId: String, visitRef: String): Int {
        visitLocalDataSource.deleteVisitsByAccount(visitId)

        return localDataSource.getSubTaskAnswerCount(taskId, visitRef)
    }

    /**
     * A null result from getAllSubTasks deletes nothing. Otherwise each item is deleted by id and
     * accountId through the sub-task source, one call per item.
     */
    override suspend fun clearAllTasks() {
        localDataSource.getAllSubTasks()?.forEach {
            subTaskDataSource.deleteSubTask(it.id, it.accountId)
        }
    }

    override suspend fun saveTaskAnswers(taskId: String) {
        localDataSource.insertSubTaskAnswerAll(taskId)
    }

    /**
     * Forwards all three filters unchanged to getAnswersForSubTask.
     */
    override suspend fun syncTaskAnswers(taskId: String, visitId: String, subTaskTypes: List<TaskCategory>): List<TaskModel> {
        return localDataSource.getAnswersForSubTask(taskId, visitId, subTaskTypes)
    }
}
