/*
 * Holds one ticket as the service sends it and maps it to TicketModel, turning its date strings
 * into parsed date-times.
 */
package app.ticketsremote

import androidx.room.DateUtils
import app.ticket.TicketModel
import java.time.format.DateTimeFormatter

/** One ticket as the ticket-history service sends it; dates are ISO date-time strings in UTC. */
data class TicketDto(
    val id: String,
    val requesterId: String?,
    val accountId: String,
    val subject: String,
    val description: String?,
    val status: String,
    val createDate: String,
    val updateDate: String?
)

/**
 * Every field is copied unchanged except the two dates, both parsed as ISO date-time in UTC;
 * createDate is always parsed, while a null updateDate stays null.
 */
fun TicketDto.toModel(): TicketModel = TicketModel(
    id = id,
    requesterId = requesterId,
    accountId = accountId,
    subject = subject,
    description = description,
    status = status,
    createDate = DateUtils.parseUtcDateTime(createDate, DateTimeFormatter.ISO_DATE_TIME),
    updateDate = updateDate?.let { DateUtils.parseUtcDateTime(it, DateTimeFormatter.ISO_DATE_TIME) }
)
