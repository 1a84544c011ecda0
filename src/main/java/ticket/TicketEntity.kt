/*
 * Holds a ticket record whose dates stay unparsed strings until mapped.
 */
package ticket

data class TicketEntity(
    val id: String,
    val requesterId: String?,
    val accountId: String,
    val subject: String,
    val description: String?,
    val status: String,
    val createDate: String,
    val updateDate: String?
)
