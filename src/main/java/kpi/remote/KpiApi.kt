/*
 * Retrofit interface for paged KPI endpoints under a caller-supplied service path, returning
 * pillar lists and KPI relations by category.
 */
package kpi.remote

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import app.dto.ResponseDto
import data.dashboard.PillarDto
import data.dashboard.SyviRelDto
import retrofit2.Response

interface KpiApi {

    /**
     * Returns the raw Response, so the caller can check the HTTP status before it reads the body.
     */
    @GET("v1/{servicePath}/pillar")
    suspend fun getPillar(
        @Path("servicePath") servicePath: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<ResponseDto<List<PillarDto>>>

    /**
     * Returns the body directly, so Retrofit throws on a non-2xx status, and each projection value
     * is sent as its own projection query parameter.
     */
    @GET("v1/{servicePath}/{kpiPath}/{category}")
    suspend fun getKpiByCategory(
        @Path("servicePath") servicePath: String,
        @Path("kpiPath") kpiPath: String,
        @Path("category") category: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("projection") projection: Set<String>,
    ): ResponseDto<List<SyviRelDto>>


}
