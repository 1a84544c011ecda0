package bff.dto

import app.model.bff.BffSendTasksResponse

/**
 * The BFF's answer to the sent simple answers, survey answers and justifications, one group each.
 */
data class BffSendTasksResponseDto(
    val simpleTaskAnswers: PhotoTaskAnswersDto,
    val surveyTaskAnswers: PhotoTaskAnswersDto,
    val taskJustifications: PhotoTaskAnswersDto
)

fun BffSendTasksResponseDto.toModel(): BffSendTasksResponse = BffSendTasksResponse(
    simpleTaskAnswers = simpleTaskAnswers.toModel(),
    surveyTaskAnswers = surveyTaskAnswers.toModel(),
    taskJustifications = taskJustifications.toModel()
)
