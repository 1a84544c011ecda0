/*
 * Declares Retrofit suspend GET endpoints under one standalone path. Each call identifies the
 * caller through the bdrId and vendorId headers and returns the body wrapped in ApiResponse. The
 * methods are independent of each other, and no call needs another to have run first.
 */
package app.bff.api

import app.accountflag.AccountFlagDto
import app.kpi.dto.ResponseCategoryMidaLinDto
import app.orders.dto.OrderAccountDto
import selnedor.SelneDorOptionDto
import bff.dto.ApiResponse
import bff.dto.SyviRel
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface StandaloneApi {

    @GET("v1/bees-force-bff-mobile/v2/standalone/selneDor")
    suspend fun getSelneDor(
        @Header("bdrId") bdrId: String,
        @Header("vendorId") vendorId: String
    ): ApiResponse<List<SelneDorOptionDto>>

    /**
     * bdrId is sent both as a query parameter and as a header, so callers pass it twice. flagDate
     * goes only into the query string, in whatever text form the caller gives it.
     */
    @GET("v1/bees-force-bff-mobile/v2/standalone/flags")
    suspend fun getFlags(
        @Query("bdrId") bdrId: String,
        @Query("flagDate") flagDate: String,
        @Header("bdrId") bdrIdHeader: String,
        @Header("vendorId") vendorId: String
    ): ApiResponse<List<AccountFlagDto>>

    @GET("v1/bees-force-bff-mobile/v2/standalone/pocKpis")
    suspend fun getPocKpis(
        @Header("bdrId") bdrId: String,
        @Header("vendorId") vendorId: String
    ): ApiResponse<List<ResponseCategoryMidaLinDto>>

    @GET("v1/bees-force-bff-mobile/v2/standalone/syviRel")
    suspend fun getSyviRel(
        @Header("bdrId") bdrId: String,
        @Header("vendorId") vendorId: String
    ): ApiResponse<SyviRel>

    @GET("v1/bees-force-bff-mobile/v2/standalone/orders")
    suspend fun getOrders(
        @Query("bdrId") bdrId: String,
        @Header("bdrId") bdrIdHeader: String,
        @Header("vendorId") vendorId: String
    ): ApiResponse<List<OrderAccountDto>>
}
