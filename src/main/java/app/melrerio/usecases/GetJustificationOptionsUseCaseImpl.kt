/*
 * Builds justification options from the repository's pending answers. Each answer becomes a
 * MelreRioOption made from its key and description, with false as the third value. The resulting
 * list is wrapped as EmptyState when nothing came back, or as SuccessState otherwise.
 */
package app.melrerio.usecases

import app.alnora.MelreRioSyncRepository
import app.alnora.MelreRioSyncRepositoryImpl
import app.landavia.MelreRioOption
import app.state.EmptyState
import app.state.RoomStateResult
import app.state.SuccessState

class GetJustificationOptionsUseCaseImpl(
    melreRioOptionRepository: MelreRioSyncRepositoryImpl
) : GetJustificationOptionsUseCase {

  /**
   * Held as the interface type, so only MelreRioSyncRepository members are used here.
   */
  private val repository: MelreRioSyncRepository = melreRioOptionRepository

  override suspend operator fun invoke(): RoomStateResult<List<MelreRioOption>> {
    return repository.getPendingAnswers()
        .map { answer -> MelreRioOption(answer.key, answer.description, false) }
        .let {
          // An empty answer list gives EmptyState, never a SuccessState that holds an empty list.
          if (it.isEmpty()) {
            EmptyState()
          } else {
            SuccessState(it)
          }
        }
  }
}
