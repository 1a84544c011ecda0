/*
 * Declares a Retrofit endpoint that fetches performance data for one account, wrapped in an
 * ApiResponse.
 */
package app.network.api

import app.performance2.EvteNiaDto
import bff.dto.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface PerformanceApi {
    /**
     * The account goes as a query parameter, while bdrId and vendorId are sent as headers; callers
     * must invoke it from a coroutine.
     */
    @GET("v1/bees-force-bff-mobile/v2/notonsync/performance")
    suspend fun fetchPerformance(
        @Query("accountId") accountId: String,
        @Header("bdrId") bdrId: String,
        @Header("vendorId") vendorId: String,
    ): ApiResponse<EvteNiaDto>
}
