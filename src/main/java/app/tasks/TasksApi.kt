/*
 * Retrofit suspend endpoints for tasks. getTasks reads one page of tasks for a given status, and
 * both update calls PATCH the same facade path, differing only in which answer DTO list is sent as
 * the body.
 */
package app.tasks

import retrofit2.http.Body

import retrofit2.http.GET

import retrofit2.http.PATCH

import retrofit2.http.Query

import app.dto.ResponseDto

import app.survey.SimpleTaskAnswerDto

import app.survey.SurveyTaskAnswerDto

import app.survey.TaskResponseDto

import retrofit2.Response

interface TasksApi {

    @GET("v1/tasks-bff/tasks")
    suspend fun getTasks(
        @Query("status") status: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): TaskResponseDto

    /**
     * The result is wrapped in Response, so an HTTP error status comes back to the caller instead
     * of throwing, unlike getTasks, which throws HttpException on a non-2xx status.
     */
    @PATCH("v1/tasks-facade/tasks-facade")
    suspend fun updateTasks(
        @Body task: List<SimpleTaskAnswerDto>
    ): Response<ResponseDto<String>>

    @PATCH("v1/tasks-facade/tasks-facade")
    suspend fun updateSurveyTasks(
        @Body surveyTask: List<SurveyTaskAnswerDto>
    ): Response<ResponseDto<String>>
}
