package visits.justification

import app.endroute.dto.EndRouteJustificationOptionDto
import retrofit2.http.GET as f_2

/**
 * The call takes no arguments, so the annotated path is its only input.
 */
interface JustificationApi {

  @f_2("v1/visits-service/justifications/route_finish_justifications")
  suspend fun fetchRouteFinishJustifications(
  ): List<EndRouteJustificationOptionDto>
}
