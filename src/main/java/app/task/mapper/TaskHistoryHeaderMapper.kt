/*
 * Copies an account id and three task counts field by field into a TaskHistoryHeaderModel without
 * changing any value.
 */
package app.task.mapper

import app.taskhistory4.TaskHistoryHeaderModel

fun TaskHistoryHeaderEntity.toModel(): TaskHistoryHeaderModel = TaskHistoryHeaderModel(
    accountId = accountId,
    openTasksCount = openTasksCount,
    effectiveTasksCount = effectiveTasksCount,
    nonEffectiveTasksCount = nonEffectiveTasksCount
)
