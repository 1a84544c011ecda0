/*
 * Retrofit endpoint that fetches the list of justification options.
 */
package app.justification2

import retrofit2.http.GET
import melrerio.MelreRioOptionDto

interface JustificationFetchApi {
    @GET("/v1/tasks-bff/justifications")
    suspend fun fetchJustifications(): List<MelreRioOptionDto>
}
