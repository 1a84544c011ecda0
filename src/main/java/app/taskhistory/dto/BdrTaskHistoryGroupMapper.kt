/*
 * Maps a history group DTO to its model, tagging each entry with the type of the list it came
 * from.
 */
package app.taskhistory.dto

import bdr2.BdrTaskHistoryGroupModel
import bdr2.BdrTaskType

/**
 * Each result is a new mutable list.
 */
internal fun BdrTaskHistoryGroupDto.toModel(): BdrTaskHistoryGroupModel =
    BdrTaskHistoryGroupModel(
        openTasks = openTasks.map { it.toModel(BdrTaskType.OPEN_TASKS) }.toMutableList(),
        effectiveTasks = effectiveTasks.map { it.toModel(BdrTaskType.EFFECTIVE_TASKS) }.toMutableList(),
        nonEffectiveTasks = nonEffectiveTasks.map { it.toModel(BdrTaskType.NON_EFFECTIVE_TASKS) }.toMutableList()
    )
