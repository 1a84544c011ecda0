package app.taskhistory3

import app.taskhistory4.TaskHistoryModel

/**
 * Counts are copied unchanged; each list is mapped in order through TaskEntity.toModel, then
 * copied into a mutable list.
 */
fun TaskHistoryDto.toModel(): TaskHistoryModel {
    return TaskHistoryModel(
        accountId = accountId,
        openTasksCount = openTasksCount,
        effectiveTasksCount = effectiveTasksCount,
        nonEffectiveTasksCount = nonEffectiveTasksCount,
        openTasks = openTasks.map { it.toModel() }.toMutableList(),
        effectiveTasks = effectiveTasks.map { it.toModel() }.toMutableList(),
        nonEffectiveTasks = nonEffectiveTasks.map { it.toModel() }.toMutableList()
    )
}
