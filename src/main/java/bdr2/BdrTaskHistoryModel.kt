package bdr2

import app.survey.task.TaskMainCategory

/**
 * One task of the rep's task history, with the list it belongs to and its accounts.
 */
data class BdrTaskHistoryModel(
    val taskType: BdrTaskType,
    val name: String,
    val category: TaskMainCategory,
    val accountIds: List<BdrTaskHistoryAccountModel>,
)
