/*
 * Holds a visit response; toZalbeRenModel maps it and keeps a null tasks list null.
 */
package app.visit

import app.survey.TaskDto

data class ZalbeRenResponseDto(
    val id: String,
    val visitId: String,
    val status: String,
    val tasks: List<TaskDto>?
)
