/*
 * Declares Retrofit endpoints for a ticket's comments and for attachment upload. Each call is a
 * suspend function, and the ticket id fills the {ticket_id} path segment.
 */
package datasource

import com.dranero.android.crs.model.publiccomments.PublicComments
import com.dranero.android.crs.model.publiccomments.v2.PublicCommentsV2
import com.dranero.android.crs.model.ticketdetails.SendMessageModel
import com.dranero.android.crs.model.welnono.TicketSubmitFileResult
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/** A ticket's public comments: read, marked as read, answered and given attachments. */
interface TicketDetailsDataSource {

    /**
     * For body-typed suspend calls like this one, a non-2xx response throws HttpException instead
     * of returning.
     */
    @GET("tickets/{ticket_id}/comments")
    suspend fun getPublicComments(@Path("ticket_id") ticketId: String): PublicComments

    @GET("v2/tickets/{ticket_id}/comments")
    suspend fun getPublicCommentsWithLink(@Path("ticket_id") ticketId: String): PublicCommentsV2

    @PUT("tickets/{ticket_id}/comments/read")
    suspend fun markCommentsAsRead(@Path("ticket_id") ticketId: String, @Body commentIds: List<String>)

    @POST("tickets/{ticket_id}/comments")
    suspend fun sendMessage(@Path("ticket_id") ticketId: String, @Body message: SendMessageModel)

    @Multipart
    @POST("tickets/attachments")
    suspend fun uploadAttachment(@Part file: MultipartBody.Part): Response<TicketSubmitFileResult>
}
