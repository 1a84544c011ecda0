/*
 * Declares a suspend call that yields justification options as a RoomStateResult.
 */
package app.melrerio.usecases

import app.landavia.MelreRioOption
import app.state.RoomStateResult

interface GetJustificationOptionsUseCase {
  suspend operator fun invoke(): RoomStateResult<List<MelreRioOption>>
}
