/*
 * Contract for reading tickets from the server, either all at once or for one account.
 */
package app.tickets2

import app.ticket.TicketModel

interface TicketRemoteDatasource {
    suspend fun getAll(): List<TicketModel>
    suspend fun getAllByAccountId(accountId: String): Result<List<TicketModel>>
}
