/*
 * Turns a task history entity into its model by mapping each entry of the open, effective and
 * non-effective lists through toModel. It copies the counts as given instead of recomputing them
 * from list sizes.
 */
package app.task.mapper

import app.taskhistory4.TaskHistoryModel

fun TaskHistoryEntity.toModel(): TaskHistoryModel = TaskHistoryModel(
    accountId = accountId,
    openTasksCount = openTasksCount,
    effectiveTasksCount = effectiveTasksCount,
    nonEffectiveTasksCount = nonEffectiveTasksCount,
    openTasks = openTasks.map { it.toModel() }.toMutableList(),
    effectiveTasks = effectiveTasks.map { it.toModel() }.toMutableList(),
    nonEffectiveTasks = nonEffectiveTasks.map { it.toModel() }.toMutableList()
)
