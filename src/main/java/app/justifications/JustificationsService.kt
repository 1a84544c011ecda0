package app.justifications

import selnedor.SelneDorOptionDto
import retrofit2.http.GET as f_2

interface JustificationsService {

  /**
   * Suspending call, so it must be made from a coroutine or another suspend function.
   */
  @f_2("v1/visits-service/justifications/keyed_justifications")
  suspend fun fetchJustifications(): List<SelneDorOptionDto>
}
