/*
 * Declares the suspend operations for subtask questions and answers. They read answers by subtask
 * id or by task and item id, insert them (including an answer from a conditional flow), delete
 * them one by one and clear them all.
 */
package app.survey.datasource

import app.survey.task.SurveyQuestionAnswerModel
import app.survey.task.SurveyQuestionModel
import app.survey.task.TaskStatus
import app.task.entity.SurveyQuestionAnswerEntity
import java.io.Serializable

interface SubTaskApi {

    suspend fun getAnswers(subTaskId: String): List<SurveyQuestionModel>

    suspend fun clearAll()
    suspend fun insertSubTaskAnswers(list: List<SurveyQuestionModel>, taskStatus: TaskStatus): Any?

    suspend fun insertSubTasks(list: List<SurveyQuestionAnswerModel>): LongArray
    /**
     * Takes the question, the answer text, a dependent id and an id; the result type is left open
     * as Any?.
     */
    suspend fun insertAnswerFromConditionalFlow(
        question: SurveyQuestionAnswerModel,
        answer: String,
        dependentId: Int,
        id: Int
    ): Any?

    suspend fun insertAnswers(subTaskId: String): SurveyQuestionAnswerModel?

    suspend fun getSubTaskAnswers(taskId: String, itemId: String): List<SurveyQuestionAnswerModel>

    suspend fun deleteSubTask(taskId: String, id: String)

    suspend fun deleteSubTaskAnswer(subTaskId: String)
}
