package app.taskhistory3

import app.taskhistory4.TaskHistoryModel
import zh0.x_2

/**
 * Counts are copied unchanged; each list is mapped in order through TaskEntity.toModel, then
 * passed to x_2.u0.
 */
fun TaskHistoryDto.toModel(): TaskHistoryModel {
    return TaskHistoryModel(
        accountId = accountId,
        openTasksCount = openTasksCount,
        effectiveTasksCount = effectiveTasksCount,
        nonEffectiveTasksCount = nonEffectiveTasksCount,
        openTasks = x_2.u0(openTasks.map { it.toModel() }),
        effectiveTasks = x_2.u0(effectiveTasks.map { it.toModel() }),
        nonEffectiveTasks = x_2.u0(nonEffectiveTasks.map { it.toModel() })
    )
}
