package app.survey.datasource

import app.survey.task.TaskStatus
import app.task.entity.SurveyQuestionAnswerEntity
import java.io.Serializable

/**
 * Inserts take an ArrayList, but updates accept any List.
 */
interface AnswerDataSource {
    suspend fun getAnswersByStatus(status: TaskStatus): Serializable

    suspend fun insertAnswers(list: ArrayList<SurveyQuestionAnswerEntity>): Any?

    suspend fun updateAnswers(list: List<SurveyQuestionAnswerEntity>):Any?

}
