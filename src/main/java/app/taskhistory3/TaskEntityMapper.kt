package app.taskhistory3

import androidx.room.g_2
import app.taskhistory4.ItemTaskHistoryModel
import java.time.format.DateTimeFormatter

/**
 * Both dates go to g_2.n with ISO_DATE_TIME; a null executedDate skips the call and stays null.
 */
fun TaskEntity.toModel(): ItemTaskHistoryModel {
    return ItemTaskHistoryModel(
        taskId = taskId,
        name = name,
        category = category,
        taskStatus = taskStatus,
        executedDate = if (executedDate == null) null else g_2.n(executedDate, DateTimeFormatter.ISO_DATE_TIME),
        justification = justification,
        effectivenessDetails = effectivenessDetails,
        effectivenessExecutedDate = g_2.n(effectivenessExecutedDate, DateTimeFormatter.ISO_DATE_TIME),
        coins = coins,
        isOpen = isOpen
    )
}
