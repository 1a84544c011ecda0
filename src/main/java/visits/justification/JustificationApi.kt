/*
 * A Retrofit interface whose suspend GET call returns the list of justification options offered
 * when a route is finished.
 */
package visits.justification

import app.endroute.dto.EndRouteJustificationOptionDto
import retrofit2.http.GET

interface JustificationApi {

  @GET("v1/visits-service/justifications/route_finish_justifications")
  suspend fun fetchRouteFinishJustifications(
  ): List<EndRouteJustificationOptionDto>
}
