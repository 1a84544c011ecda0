package kpi.api

import app.kpi.dto.ResponseCategoryMidaLinDto
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The KPI categories of the points of sale, for one account or for all of the rep's accounts.
 */
interface CategoryPocKpiApi {
    @GET("v1/sales-dorderia-service/categoryPocKpis")
    suspend fun getByAccountId(@Query("accountId") accountId: String): List<ResponseCategoryMidaLinDto>

    @GET("v1/sales-dorderia-service/categoryPocKpis")
    suspend fun getAll(): List<ResponseCategoryMidaLinDto>
}
