/*
 * Declares a call returning a visit's tasks to justify, together with a task count.
 */
package app.melrerio.usecases

import app.landavia.MelreRioInfo
import app.state.RoomStateResult

interface GetTasksToJustifyUseCase {
  suspend operator fun invoke(visitId: String): RoomStateResult<MelreRioInfo>
}
