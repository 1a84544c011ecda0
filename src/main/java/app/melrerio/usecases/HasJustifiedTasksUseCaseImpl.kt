/*
 * The answer is true when the repository returns at least one justification for the visit id, and
 * false when the list is empty.
 */
package app.melrerio.usecases

import app.alnora.MelreRioRepository

class HasJustifiedTasksUseCaseImpl(
    private val melreRioRepository: MelreRioRepository
) : HasJustifiedTasksUseCase {
    override suspend fun invoke(visitId: String): Boolean =
        melreRioRepository.getJustificationsForVisit(visitId).isNotEmpty()
}
