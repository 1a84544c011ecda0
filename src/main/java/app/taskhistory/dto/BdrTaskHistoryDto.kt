/*
 * Task history entry whose name and category may be null; the mapper supplies defaults.
 */
package app.taskhistory.dto

import app.survey.task.TaskMainCategory

data class BdrTaskHistoryDto(
    val name: String?,
    val category: TaskMainCategory?,
    val accountIds: List<BdrTaskHistoryAccountDto>
)
