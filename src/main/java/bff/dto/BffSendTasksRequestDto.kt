package bff.dto

import app.survey.SimpleTaskAnswerDto
import app.survey.SurveyTaskAnswerDto
import melrerio.MelreRioDto

/**
 * The task answers sent to the BFF: simple answers, survey answers and task justifications.
 */
data class BffSendTasksRequestDto(
    val simpleTaskAnswers: List<SimpleTaskAnswerDto>,
    val surveyTaskAnswers: List<SurveyTaskAnswerDto>,
    val taskJustifications: List<MelreRioDto>
)
