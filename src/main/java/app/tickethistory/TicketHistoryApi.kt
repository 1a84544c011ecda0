package app.tickethistory

import app.tickethistory.dto.TicketDto
import com.dranero.android.crs.model.history.TicketHistoryBFF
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

    /**
     * One page of a support ticket's history (app.history.listHistory); the tree names no path for
     * it, so it sits beside the tickets under the same service.
     */
    @GET("v1/tickethistory-service/histories")
    suspend fun list(
        @Query("ticketId") ticketId: String,
        @Query("page") page: Int,
        @Query("pageSize") size: Int,
        @Query("sort") sort: String,
    ) : TicketHistoryBFF
}
