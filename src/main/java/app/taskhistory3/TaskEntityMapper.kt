package app.taskhistory3

import androidx.room.DateUtils
import app.taskhistory4.ItemTaskHistoryModel
import java.time.format.DateTimeFormatter

/**
 * Both dates go to DateUtils.parseUtcDateTime with ISO_DATE_TIME; a null executedDate skips the call and stays null.
 */
fun TaskEntity.toModel(): ItemTaskHistoryModel {
    return ItemTaskHistoryModel(
        taskId = taskId,
        name = name,
        category = category,
        taskStatus = taskStatus,
        executedDate = if (executedDate == null) null else DateUtils.parseUtcDateTime(executedDate, DateTimeFormatter.ISO_DATE_TIME),
        justification = justification,
        effectivenessDetails = effectivenessDetails,
        effectivenessExecutedDate = DateUtils.parseUtcDateTime(effectivenessExecutedDate, DateTimeFormatter.ISO_DATE_TIME),
        coins = coins,
        isOpen = isOpen
    )
}
