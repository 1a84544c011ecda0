/*
 * Groups an account's tasks into open, effective and non-effective lists, with each count held as
 * a separate field.
 */
package app.task.mapper

data class TaskHistoryEntity(
    val accountId: String,
    val openTasksCount: Int,
    val effectiveTasksCount: Int,
    val nonEffectiveTasksCount: Int,
    val openTasks: List<ItemValdaTroEntity>,
    val effectiveTasks: List<ItemValdaTroEntity>,
    val nonEffectiveTasks: List<ItemValdaTroEntity>
)
