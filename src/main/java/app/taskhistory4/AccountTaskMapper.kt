/*
 * Converts a task history model either into its entity form or into a header that holds only the
 * account and its counts.
 */
package app.taskhistory4

import app.task.mapper.TaskHistoryEntity

/**
 * The counts are copied as given, not recomputed from the list sizes, and each of the three item
 * lists is mapped element by element.
 */
fun TaskHistoryModel.toEntity(): TaskHistoryEntity = TaskHistoryEntity(
    accountId = accountId,
    openTasksCount = openTasksCount,
    effectiveTasksCount = effectiveTasksCount,
    nonEffectiveTasksCount = nonEffectiveTasksCount,
    openTasks = openTasks.map(ItemTaskHistoryModel::toEntity),
    effectiveTasks = effectiveTasks.map(ItemTaskHistoryModel::toEntity),
    nonEffectiveTasks = nonEffectiveTasks.map(ItemTaskHistoryModel::toEntity),
)

/**
 * Leaves out all three item lists.
 */
fun TaskHistoryModel.toHeaderModel(): TaskHistoryHeaderModel = TaskHistoryHeaderModel(
    accountId = accountId,
    openTasksCount = openTasksCount,
    effectiveTasksCount = effectiveTasksCount,
    nonEffectiveTasksCount = nonEffectiveTasksCount,
)
