/*
 * Implements Updater by storing the given session data through the justification repository, with
 * no other logic.
 */
package usecase

import justification.JustificationRepository
import session.SessionData

internal class RepositoryUpdater(
    private val repository: JustificationRepository,
) : Updater {
    override suspend fun invoke(sessionData: SessionData) {
        repository.storeSession(sessionData)
    }
}
