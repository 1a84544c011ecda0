package answermapper

import app.survey.task.SurveyQuestionAnswerModel
import app.task.entity.SurveyQuestionAnswerEntity

/**
 * Converts a survey question's answer between its model and its stored row.
 */
object SurveyAnswerMapper {
    fun toEntity(answer: SurveyQuestionAnswerModel) =
        SurveyQuestionAnswerEntity(answer.subTaskId, answer.accountId, answer.answer, answer.taskId)

    fun toModel(answer: SurveyQuestionAnswerEntity) =
        SurveyQuestionAnswerModel(answer.subTaskId, answer.accountId, answer.answers, answer.taskId)
}
