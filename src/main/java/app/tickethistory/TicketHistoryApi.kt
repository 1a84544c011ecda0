package app.tickethistory

import app.tickethistory.dto.TicketDto
import retrofit2.http.GET
import retrofit2.http.Query

interface TicketHistoryApi {

    @GET("v1/tickethistory-service/tickets")
    suspend fun getTicketsByAccountId(
        @Query("accountId") accountId: String,
    ) : List<TicketDto>

    /**
     * Same path as getTicketsByAccountId, but without the accountId query parameter.
     */
    @GET("v1/tickethistory-service/tickets")
    suspend fun getAll() : List<TicketDto>
}
