package app.task.mapper

import androidx.room.g_2
import app.taskhistory4.ItemTaskHistoryModel

fun ItemValdaTroEntity.toModel() = ItemTaskHistoryModel(
    taskId = taskId,
    name = name,
    category = category,
    taskStatus = taskStatus,
    executedDate = executedDate?.let { g_2.m(it, null, 6) },
    justification = justification,
    effectivenessDetails = effectivenessDetails,
    effectivenessExecutedDate = g_2.m(effectivenessExecutedDate, null, 6),
    coins = coins,
    isOpen = isOpen
)
