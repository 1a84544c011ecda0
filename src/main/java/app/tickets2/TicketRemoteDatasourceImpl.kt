/*
 * Fetches tickets through the ticket history API and maps each DTO to a model. Both methods
 * flatten the ticket lists of every response into one list. The per-account method wraps the
 * outcome in a Result, while getAll lets every exception reach its caller.
 */
package app.tickets2

import app.ticket.TicketModel
import app.tickethistory.TicketHistoryApi
import app.ticketsremote.TicketDto
import app.ticketsremote.toModel
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

class TicketRemoteDatasourceImpl(
    private val ticketClient: TicketHistoryApi
) : TicketRemoteDatasource {
    override suspend fun getAll(): List<TicketModel> =
        ticketClient.getAll()
            .flatMap { it.tickets.orEmpty() }
            .map(TicketDto::toModel)

    /**
     * Only HTTP and I/O exceptions become failures. Any other exception still propagates.
     */
    override suspend fun getAllByAccountId(accountId: String): Result<List<TicketModel>> {
        try {
            // The same flattening as getAll, so a failure anywhere in fetching or mapping discards
            // the partial list.
            val tickets = ticketClient.getTicketsByAccountId(accountId)
                .flatMap { it.tickets.orEmpty() }
                .map(TicketDto::toModel)
            return Result.success(tickets)
        } catch (e: HttpException) {
            return Result.failure(e)
        } catch (e: ConnectException) {
            return Result.failure(e)
        } catch (e: SocketTimeoutException) {
            return Result.failure(e)
        } catch (e: UnknownHostException) {
            return Result.failure(e)
        } catch (e: IOException) {
            return Result.failure(e)
        }
    }
}
