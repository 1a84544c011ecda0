package app.taskhistory.dto

import app.survey.task.TaskCategory2

/**
 * Name and category may be null; toModel replaces them with defaults.
 */
data class BdrTaskHistoryDto(
    val name: String?,
    val category: TaskCategory2?,
    val accountIds: List<BdrTaskHistoryAccountDto>
)
