/*
 * Maps the three task answer lists to the request DTO, keeping each list's order and size.
 */
package app.model.bff

import bff.dto.BffSendTasksRequestDto as TasksRequestDto
import app.survey.toDto
import app.survey.SimpleTaskAnswerDto
import app.melrerio.MelreRioAnswer
import app.melrerio.toDto

/**
 * Every simple answer keeps its id and date and gets the fixed SIMPLE_UPDATE tag.
 */
fun BffSendTasksRequest.toDto(): TasksRequestDto =
    TasksRequestDto(
        simpleTaskAnswers.map { SimpleTaskAnswerDto(it.taskId, it.executedDate, "SIMPLE_UPDATE") },
        // maps each survey answer to its DTO
        surveyTaskAnswers.map { it.toDto() },
        taskJustifications.map(MelreRioAnswer::toDto)
    )
