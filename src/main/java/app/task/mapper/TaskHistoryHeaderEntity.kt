/*
 * Holds an account's open, effective and non-effective task counts without the task lists.
 */
package app.task.mapper

data class TaskHistoryHeaderEntity(
    val accountId: String,
    val openTasksCount: Int,
    val effectiveTasksCount: Int,
    val nonEffectiveTasksCount: Int
)
