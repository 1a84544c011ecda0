/*
 * Retrofit endpoint that fetches the keyed justification options as a suspending list.
 */
package app.justifications

import selnedor.SelneDorOptionDto
import retrofit2.http.GET

interface JustificationsService {

  @GET("v1/visits-service/justifications/keyed_justifications")
  suspend fun fetchJustifications(): List<SelneDorOptionDto>
}
