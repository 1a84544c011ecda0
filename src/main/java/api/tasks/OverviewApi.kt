/*
 * Declares the Retrofit suspending GET that loads the task overview list.
 */
package api.tasks

import retrofit2.http.GET
import app.taskoverview.TaskOverviewDto

interface OverviewApi {
    @GET("v1/tasks-bff/route/overview")
    suspend fun fetchOverview(): List<TaskOverviewDto>
}
