package app.survey.datasource

import app.survey.task.SurveyQuestionAnswerModel
import app.survey.task.TaskStatus
import app.task.entity.SurveyQuestionAnswerEntity
import java.io.Serializable

/**
 * Most writes return Any?, so each implementation decides what result it reports.
 */
interface SubTaskApi {

    suspend fun getAnswers(subTaskId: String): Serializable

    suspend fun clearAll()
    /**
     * The status applies to the whole batch, not to individual entities.
     */
    suspend fun insertAnswers(list: List<SurveyQuestionAnswerEntity>, taskStatus: TaskStatus): Any?

    suspend fun insertSubTasks(list: List<SubTask>): Any?
    suspend fun insertAnswerFromConditionalFlow(
        question: SurveyQuestionAnswerModel,
        answer: String,
        dependentId: Int,
        id: Int
    ): Any?

    suspend fun findBySubTaskId(subTaskId: String): Any?

    suspend fun getSubTaskAnswers(taskId: String, itemId: String): List<SurveyQuestionAnswerModel>

    suspend fun deleteSubTask(taskId: String, id: String)

    suspend fun deleteSubTaskAnswer(subTaskId: String)
}
