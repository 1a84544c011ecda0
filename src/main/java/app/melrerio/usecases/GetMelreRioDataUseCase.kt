package app.melrerio.usecases

import app.landavia.MelreRioData
import app.visit2.VisitModel
import app.state.RoomStateResult

/**
 * Load visit and account data for task justification.
 */
interface GetMelreRioDataUseCase {
  /**
   * Returns EmptyState when the visit has nothing to justify.
   */
  suspend fun loadMelreRioData(visitModel: VisitModel): RoomStateResult<MelreRioData>
}
