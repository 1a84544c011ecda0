/*
 * Groups an account's tasks by status, storing counts separately from the TaskEntity lists.
 */
package app.taskhistory3

data class TaskHistoryDto(
    val accountId: String,
    val openTasksCount: Int,
    val effectiveTasksCount: Int,
    val nonEffectiveTasksCount: Int,
    val openTasks: List<TaskEntity>,
    val effectiveTasks: List<TaskEntity>,
    val nonEffectiveTasks: List<TaskEntity>
)
