/*
 * Holds one task with dates as strings; executedDate, justification, coins and isOpen are
 * nullable.
 */
package app.taskhistory3

class TaskEntity(
    val taskId: String,
    val name: String,
    val category: String,
    val taskStatus: String,
    val executedDate: String?,
    val justification: String?,
    val effectivenessDetails: String,
    val effectivenessExecutedDate: String,
    val coins: Int?,
    val isOpen: Boolean?
)
