/*
 * Marks the given new comment IDs on the ticket as read through the data source.
 */
package app.ticketdetails

import app.ticketdetails.TicketDetailsRepository

suspend fun TicketDetailsRepository.markAsRead(newCommentIds: List<String>, ticketId: String) {
    dataSource.markCommentsAsRead(ticketId, newCommentIds)
}
