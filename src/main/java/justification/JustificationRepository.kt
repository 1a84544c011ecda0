/*
 * Suspending fetch and store of the session data, as one SessionData.
 */
package justification

import session.SessionData

interface JustificationRepository {
    suspend fun fetchSession(): SessionData

    suspend fun storeSession(sessionData: SessionData)
}
