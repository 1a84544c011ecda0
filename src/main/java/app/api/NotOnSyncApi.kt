/*
 * Declares one suspending Retrofit GET call that fetches delivery windows for a schedule ID,
 * sending two ID headers and wrapping the list in ApiResponse.
 */
package app.api

import account.mapping.DeliveryWindowDto
import bff.dto.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface NotOnSyncApi {

    /**
     * Both header values are required non-null strings, so callers must have them before calling.
     */
    @GET("v1/bees-force-bff-mobile/v2/notonsync/deliveryWindows/{deliveryScheduleId}")
    suspend fun getDeliveryWindows(
        @Path("deliveryScheduleId") deliveryScheduleId: String,
        @Header("bdrId") bdrId: String,
        @Header("vendorId") vendorId: String
    ): ApiResponse<List<DeliveryWindowDto>>
}
