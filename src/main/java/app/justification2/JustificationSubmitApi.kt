package app.justification2

import network.retrofit.callbacks.Response
import retrofit2.http.Body
import melrerio.MelreRioDto
import annotations.p_2

/**
 * Sends every justification in one request body. Response<Void> means the reply carries no body to
 * read.
 */
interface JustificationSubmitApi {
    @p_2("v1/tasks-facade/tasks-facade")
    suspend fun submitJustifications(@Body melreRio: List<MelreRioDto>): Response<Void>
}
