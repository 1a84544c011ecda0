/*
 * Retrofit API that fetches paged coverage task lists filtered by subType.
 */
package tasks

import coverage.CoverageTaskResponseDto
import retrofit2.http.GET
import retrofit2.http.Query

interface TasksApi {

    /**
     * The body is returned directly with no Response wrapper, so a non-2xx reply throws
     * HttpException.
     */
    @GET("v1/tasks-bff/tasks/coverage")
    suspend fun getTasksCoverage(
        @Query("subType") subType: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): CoverageTaskResponseDto

}
