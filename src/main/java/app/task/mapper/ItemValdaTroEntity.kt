/*
 * Holds one task-history item with its dates kept as raw strings; executedDate, justification,
 * coins and isOpen may be null.
 */
package app.task.mapper

data class ItemValdaTroEntity(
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
