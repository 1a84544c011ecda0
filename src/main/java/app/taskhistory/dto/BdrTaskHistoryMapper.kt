/*
 * Maps one history entry to its model, replacing null fields with defaults.
 */
package app.taskhistory.dto

import app.survey.task.TaskMainCategory
import bdr2.BdrTaskHistoryModel
import bdr2.BdrTaskType

/**
 * A null taskType falls back to OPEN_TASKS, and a null category falls back to EXECUTION.
 */
internal fun BdrTaskHistoryDto.toModel(taskType: BdrTaskType?): BdrTaskHistoryModel =
    BdrTaskHistoryModel(
        taskType = taskType ?: BdrTaskType.OPEN_TASKS,
        name = name ?: "",
        category = category ?: TaskMainCategory.EXECUTION,
        accountIds = accountIds.map { it.toModel() }
    )
