/*
 * Declares Retrofit suspend calls that sync data down with GET, wrapped in ApiResponse, and sync
 * data up with POST for visits and PUT for photos and tasks. The upload calls return bare response
 * bodies. Every call sends bdrId and vendorId as headers.
 */
package app.bff.api

import app.visit.BffVisitCreateRequestDto
import app.visit.BffVisitCreateResponseDto
import bff.dto.ApiResponse
import bff.dto.BffDownNonEssentialDto
import bff.dto.BffSendPhotosAndTasksRequestDto
import bff.dto.BffSendPhotosAndTasksResponseDto
import bff.dto.BffDownEssentialDto as SyncDownEssentialResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface SyncApi {
    /**
     * bdrId is sent both as a query parameter and as a header, so callers pass it twice.
     */
    @GET("v1/bees-force-bff-mobile/v2/syncDownNonEssential")
    suspend fun syncDownNonEssential(
        @Query("bdrId") bdrId: String,
        @Query("flagDate") flagDate: String,
        @Header("bdrId") bdrIdHeader: String,
        @Header("vendorId") vendorId: String
    ): ApiResponse<BffDownNonEssentialDto>

    @GET("v1/bees-force-bff-mobile/v2/syncDownEssential")
    suspend fun syncDownEssential(
        @Query("startDate") startDate: String,
        @Header("bdrId") bdrId: String,
        @Header("vendorId") vendorId: String
    ): ApiResponse<SyncDownEssentialResponse>

    /**
     * Sends the whole visit list in one JSON body and gets back a plain list of results with no
     * ApiResponse wrapper.
     */
    @POST("v1/bees-force-bff-mobile/v2/syncUpVisits")
    suspend fun syncUpVisits(
        @Header("bdrId") bdrId: String,
        @Header("vendorId") vendorId: String,
        @Body visits: List<BffVisitCreateRequestDto>
    ): List<BffVisitCreateResponseDto>

    @PUT("v1/bees-force-bff-mobile/v2/syncUpPhotosAndTasks")
    suspend fun syncUpPhotosAndTasks(
        @Header("bdrId") bdrId: String,
        @Header("vendorId") vendorId: String,
        @Body request: BffSendPhotosAndTasksRequestDto
    ): BffSendPhotosAndTasksResponseDto
}
