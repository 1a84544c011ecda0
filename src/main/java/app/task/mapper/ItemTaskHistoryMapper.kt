/*
 * Maps an ItemValdaTroEntity to ItemTaskHistoryModel, copying most fields unchanged and parsing
 * both date strings with DateUtils.parseDateTime.
 */
package app.task.mapper

import androidx.room.DateUtils
import app.taskhistory4.ItemTaskHistoryModel

fun ItemValdaTroEntity.toModel() = ItemTaskHistoryModel(
    taskId = taskId,
    name = name,
    category = category,
    taskStatus = taskStatus,
    executedDate = executedDate?.let { DateUtils.parseDateTime(it) },
    justification = justification,
    effectivenessDetails = effectivenessDetails,
    effectivenessExecutedDate = DateUtils.parseDateTime(effectivenessExecutedDate),
    coins = coins,
    isOpen = isOpen
)
