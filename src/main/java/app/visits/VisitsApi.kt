/*
 * Declares suspending Retrofit calls on one shared visits path. The GET returns one page of visits
 * between startDate and endDate, wrapped in ResponseDto. The POST sends a VisitCreateRequestDto as
 * the body.
 */
package app.visits

import app.dto.ResponseDto
import app.visit.VisitCreateRequestDto
import app.visit.VisitCreateResponseDto
import app.visit.VisitDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VisitsApi {

    @GET("v1/visits-service/visits")
    suspend fun getVisits(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseDto<List<VisitDto>>

    @POST("v1/visits-service/visits")
    suspend fun createVisit(
        @Body visit: VisitCreateRequestDto
    ): VisitCreateResponseDto

}
