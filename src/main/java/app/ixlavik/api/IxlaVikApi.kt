/*
 * Declares Retrofit endpoints under the mobile BFF path that fetch feeds for a parent id and post
 * a new entry, with the caller and vendor ids sent as request headers.
 */
package app.ixlavik.api

import app.bellerio.IxlaVikDto
import app.bellerio.IxlaVikPostDto
import bff.dto.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface IxlaVikApi {

    /**
     * The feed list arrives wrapped in ApiResponse, and parentId is appended as a query parameter.
     */
    @GET("v1/bees-force-bff-mobile/v2/notonsync/pocFeeds")
    suspend fun getPocFeeds(
        @Query("parentId") parentId: String,
        @Header("bdrId") bdrId: String,
        @Header("vendorId") vendorId: String,
    ): ApiResponse<List<IxlaVikDto>>


    /**
     * Returns a bare IxlaVikDto, not wrapped in ApiResponse like the GET.
     */
    @POST("v1/bees-force-bff-mobile/v2/notonsync/ixlaVik")
    suspend fun postIxlaVik(
        @Header("bdrId") bdrId: String,
        @Header("vendorId") vendorId: String,
        @Body dto: IxlaVikPostDto
    ): IxlaVikDto

}
