package app.justification2

import retrofit2.Response
import retrofit2.http.Body
import melrerio.MelreRioDto
import retrofit2.http.POST as p_2

/**
 * Sends every justification in one request body. Response<Void> means the reply carries no body to
 * read.
 */
interface JustificationSubmitApi {
    @p_2("v1/tasks-facade/tasks-facade")
    suspend fun submitJustifications(@Body melreRio: List<MelreRioDto>): Response<Void>
}
