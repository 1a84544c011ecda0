package kpi.api

import app.revenue.dto.ResponseDto
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The revenue chart of each store over the given period, keyed by account id.
 */
interface RevenueChartApiClient {
    @GET("v1/sales-dorderia-service/revenueChart")
    suspend fun fetchRevenueChart(
        @Query("period") period: Int,
        @Query("storeIds") storeIds: List<Long?>?,
    ): Map<String, ResponseDto>
}
