package bff.dto

import app.model.bff.TaskAnswerModel

/**
 * The BFF's answer to one group of sent task answers: a message on success, an error message
 * otherwise.
 */
data class PhotoTaskAnswersDto(
    val message: String?,
    val errorMessage: String?
)

fun PhotoTaskAnswersDto.toModel(): TaskAnswerModel = TaskAnswerModel(message, errorMessage)
