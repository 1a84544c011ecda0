/*
 * Sends the message through the data source and returns true once that call completes without
 * throwing.
 */
package app.ticketdetails

import com.dranero.android.crs.model.ticketdetails.SendMessageModel

suspend fun TicketDetailsRepository.sendMessage(ticketId: String, sendMessageContent: SendMessageModel): Boolean {
    dataSource.sendMessage(ticketId, sendMessageContent)
    return true
}
