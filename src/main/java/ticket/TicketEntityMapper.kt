package ticket

import androidx.room.g_2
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
        createdAt = g_2.n(createDate, formatter),
        updatedAt = updateDate?.let { g_2.n(it, formatter) }
    )
}
