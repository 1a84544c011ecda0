/*
 * Retrofit endpoint that posts a list of justification entries and returns only the raw, bodiless
 * response.
 */
package app.justification2

import retrofit2.Response
import retrofit2.http.Body
import melrerio.MelreRioDto
import retrofit2.http.POST

interface JustificationSubmitApi {
    @POST("v1/tasks-facade/tasks-facade")
    suspend fun submitJustifications(@Body melreRio: List<MelreRioDto>): Response<Void>
}
