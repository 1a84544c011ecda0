/*
 * Retrofit interface. The suspend call fills {ticket_id} with ticketId and throws HttpException on
 * non-2xx responses.
 */
package service

import com.dranero.android.crs.model.ticketdetails.TicketDetails
import retrofit2.http.GET
import retrofit2.http.Path

/** Reads one customer-support ticket. */
interface TicketDetailsApi {

    @GET("tickets/{ticket_id}")
    suspend fun getTicketDetails(@Path("ticket_id") ticketId: String): TicketDetails
}
