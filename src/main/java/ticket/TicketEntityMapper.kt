package ticket

import androidx.room.DateUtils as g_2
import app.ticket.TicketModel
import java.time.format.DateTimeFormatter

fun TicketEntity.toModel(): TicketModel {
    // Both dates use ISO_DATE_TIME, which allows an optional offset or zone; a null updateDate
    // stays null.
    val formatter = DateTimeFormatter.ISO_DATE_TIME
    return TicketModel(
        id = id,
        requesterId = requesterId,
        accountId = accountId,
        subject = subject,
        description = description,
        status = status,
        createDate = g_2.parseUtcDateTime(createDate, formatter),
        updateDate = updateDate?.let { g_2.parseUtcDateTime(it, formatter) }
    )
}
