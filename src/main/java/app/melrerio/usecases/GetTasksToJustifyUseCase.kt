package app.melrerio.usecases

import app.landavia.MelreRioInfo
import roomstate.RoomStateResult

interface GetTasksToJustifyUseCase {
  /**
   * Returns EmptyState when no task answers come back for the visit.
   */
  suspend operator fun invoke(visitId: String): RoomStateResult<MelreRioInfo>
}
