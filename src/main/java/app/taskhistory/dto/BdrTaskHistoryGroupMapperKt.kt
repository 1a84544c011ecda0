package app.taskhistory.dto

import bdr2.BdrTaskHistoryGroupModel
import bdr2.BdrTaskType
import zh0.x_2

/**
 * The task type comes from the source list, not the entry, so moving an entry changes its type.
 */
internal fun BdrTaskHistoryGroupDto.toModel(): BdrTaskHistoryGroupModel =
    BdrTaskHistoryGroupModel(
        openTasks = x_2.u0(openTasks.map { it.toModel(BdrTaskType.OPEN_TASKS) }),
        effectiveTasks = x_2.u0(effectiveTasks.map { it.toModel(BdrTaskType.EFFECTIVE_TASKS) }),
        nonEffectiveTasks = x_2.u0(nonEffectiveTasks.map { it.toModel(BdrTaskType.NON_EFFECTIVE_TASKS) })
    )
