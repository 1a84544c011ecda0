/*
 * Declares Retrofit calls for the same fetch and post against one service path that differ only by
 * HTTP method and carry no identity headers.
 */
package app.ixlavik.api

import app.bellerio.IxlaVikDto
import app.bellerio.IxlaVikPostDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IxlaVikServiceApi {

    /**
     * Feeds are limited by start and end dates sent as plain strings, so callers choose their
     * format.
     */
    @GET("v1/ixlavik-service/ixlavik")
    suspend fun getPocFeeds(
        @Query("parentId") parentId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): List<IxlaVikDto>

    @POST("v1/ixlavik-service/ixlavik")
    suspend fun postIxlaVik(@Body dto: IxlaVikPostDto): IxlaVikDto

}
