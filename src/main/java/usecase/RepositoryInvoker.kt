/*
 * Implements Invoker by fetching the session from the justification repository and returning it as
 * is.
 */
package usecase

import justification.JustificationRepository
import session.SessionData

internal class RepositoryInvoker(
    private val repository: JustificationRepository,
) : Invoker {
    override suspend fun invoke(): SessionData {
        return repository.fetchSession()
    }
}
