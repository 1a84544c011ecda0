package app.model.bff

import bff.dto.BffSendTasksRequestDto as TasksRequestDto
import com.google.protobuf.f1_2
import app.survey.SimpleTaskAnswerDto
import app.melrerio.MelreRioAnswer
import melrerio.toDto

/**
 * Each list is mapped element by element and keeps its order; every simple answer is sent with
 * "SIMPLE_UPDATE".
 */
fun BffSendTasksRequest.toDto(): TasksRequestDto =
    TasksRequestDto(
        simpleTaskAnswers.map { SimpleTaskAnswerDto(it.taskId, it.executedDate, "SIMPLE_UPDATE") },
        // maps each survey answer to its DTO
        surveyTaskAnswers.map { f1_2.p(it) },
        taskJustifications.map(MelreRioAnswer::toDto)
    )
