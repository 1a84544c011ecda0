/*
 * Converts a ticket entity to the app model, parsing both string dates with the ISO date-time
 * formatter.
 */
package ticket

import androidx.room.DateUtils
import app.ticket.TicketModel
import java.time.format.DateTimeFormatter

fun TicketEntity.toModel(): TicketModel {
    val formatter = DateTimeFormatter.ISO_DATE_TIME
    // A null update date stays null and is never passed to the parser.
    return TicketModel(
        id = id,
        requesterId = requesterId,
        accountId = accountId,
        subject = subject,
        description = description,
        status = status,
        createDate = DateUtils.parseUtcDateTime(createDate, formatter),
        updateDate = updateDate?.let { DateUtils.parseUtcDateTime(it, formatter) }
    )
}
