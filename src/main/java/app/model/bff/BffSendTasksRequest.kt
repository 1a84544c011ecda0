/*
 * Holds the non-photo answers to send as three lists, each mapped one-for-one into the request
 * DTO.
 */
package app.model.bff

import app.survey.task.SimpleTaskAnswerModel
import app.survey.task.SurveyAnswerModel
import app.melrerio.MelreRioAnswer

data class BffSendTasksRequest(
    val simpleTaskAnswers: List<SimpleTaskAnswerModel>,
    val surveyTaskAnswers: List<SurveyAnswerModel>,
    val taskJustifications: List<MelreRioAnswer>
)
