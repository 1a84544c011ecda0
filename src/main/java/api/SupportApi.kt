/*
 * Retrofit description of the support endpoints. Category and subcategory ids from earlier results
 * become path or query values of the later calls. File upload and request creation are multipart
 * posts. Each call returns a Retrofit Response, so a non-success HTTP status reaches the caller
 * there rather than as an exception.
 */
package api

import com.dranero.android.crs.model.welnono.CategoryListDTO
import com.dranero.android.crs.model.welnono.FieldModelDTO
import com.dranero.android.crs.model.welnono.SubCategoryListDTO
import com.dranero.android.crs.model.welnono.SupportSectionRequestsModelItem
import com.dranero.android.crs.model.welnono.TicketSubmitFileResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface SupportApi {

    @GET("support-screen/{account_id}/requests")
    suspend fun getSupportSectionRequests(
        @Path("account_id") accountId: String,
    ): Response<SupportSectionRequestsModelItem>

    @GET("categories")
    suspend fun getCategories(
    ): Response<CategoryListDTO>

    @GET("categories/{category_id}/sub-categories")
    suspend fun getSubCategories(
        @Path("category_id") categoryId: Long,
    ): Response<SubCategoryListDTO>

    @GET("categories/{category_id}/sub-categories/{subcategory_id}/fields")
    suspend fun getSubCategoryFields(
        @Path("category_id") categoryId: Long,
        @Path("subcategory_id") subcategoryId: Long,
    ): Response<FieldModelDTO>

    /**
     * Sends the field id in the path and the category id, value and option id as query parameters.
     */
    @GET("fields/{field_id}/children")
    suspend fun getFieldModel(
        @Path("field_id") fieldId: Long,
        @Query("category_id") categoryId: Long,
        @Query("value") value: String,
        @Query("option_id") optionId: Long,
    ): Response<FieldModelDTO>

    /**
     * Sends exactly one file part per call, so several attachments need several calls.
     */
    @Multipart
    @POST("tickets/attachments")
    suspend fun uploadTicketAttachments(
        @Part files: MultipartBody.Part,
    ): Response<TicketSubmitFileResult>

    /**
     * Each map entry becomes a part named by its key; the result stays an unparsed ResponseBody.
     */
    @Multipart
    @POST("tickets")
    suspend fun createTicket(
        @PartMap
        ticketParams: Map<String, @JvmSuppressWildcards RequestBody>
    ): Response<ResponseBody>
}
