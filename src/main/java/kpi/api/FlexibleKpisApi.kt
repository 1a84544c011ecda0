package kpi.api

import flexible.kpi.dto.FlexibleKpiDto
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The flexible KPIs of the ids in the body, each with its data.
 */
interface FlexibleKpisApi {
    @POST("v1/sales-dorderia-service/flexibleKpis")
    suspend fun get(@Body requestBody: List<String>): List<FlexibleKpiDto>
}
