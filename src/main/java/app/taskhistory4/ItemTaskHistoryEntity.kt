/*
 * Converts an ItemValdaTroModel into an ItemTaskHistoryEntity. Text, coin and flag fields are
 * copied unchanged, and both dates become UTC timestamp strings.
 */
package app.taskhistory4

import app.task.mapper.ItemTaskHistoryEntity
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Each LocalDateTime is treated as wall-clock time in the device's default zone, then shifted to
 * UTC and formatted with a literal Z. For example, 10:00 in a UTC+2 zone becomes T08:00:00.000Z. A
 * null executedDate stays null, while the non-null effectivenessExecutedDate is always formatted.
 */
fun ItemValdaTroModel.toEntity(): ItemTaskHistoryEntity =
    ItemTaskHistoryEntity(
        taskId = this.taskId,
        name = this.name,
        category = this.category,
        taskStatus = this.taskStatus,
        executedDate = this.executedDate
            ?.atZone(ZoneId.systemDefault())?.withZoneSameInstant(ZoneOffset.UTC)?.toLocalDateTime()
            ?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")),
        justification = this.justification,
        effectivenessDetails = this.effectivenessDetails,
        effectivenessExecutedDate = this.effectivenessExecutedDate
            .atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)
            .toLocalDateTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")),
        coins = this.coins,
        isOpen = this.isOpen
    )
