package app.valdatro

import retrofit2.http.GET

import retrofit2.http.Header

import app.taskhistory3.TaskHistoryDto

interface ValdaTroApi {

    // The account ids are sent as the "accounts" request header
    @GET("v1/tasks-bff/tasks/history")
    suspend fun getHistory(
        @Header("accounts") accountId: List<String>
    ): List<TaskHistoryDto>

    /**
     * Same endpoint as getHistory, but it sends no accounts header.
     */
    @GET("v1/tasks-bff/tasks/history")
    suspend fun getAll(): List<TaskHistoryDto>
}
