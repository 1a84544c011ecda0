/*
 * Maps a TicketModel to a TicketEntity by copying each field and turning both dates into strings
 * with DateUtils.formatUtc; a null updateDate stays null.
 */
package app.ticket

import androidx.room.DateUtils
import ticket.TicketEntity

fun TicketModel.toEntity() = TicketEntity(
    id = id,
    requesterId = requesterId,
    accountId = accountId,
    subject = subject,
    description = description,
    status = status,
    createDate = DateUtils.formatUtc(createDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    updateDate = updateDate?.let { DateUtils.formatUtc(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
)
