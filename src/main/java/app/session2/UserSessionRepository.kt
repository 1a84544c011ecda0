/*
 * Session data is read from the user-metadata source and written through the auth manager, so
 * reads and writes go to different collaborators. Both calls are suspend functions and pass the
 * data straight through unchanged.
 */
package app.session2

import app.auth2.AuthManagerApi
import session.SessionData
import justification.JustificationRepository
import usermetadata.UserMetadataDataSource

class UserSessionRepository(
    private val remoteDataSource: UserMetadataDataSource,
    private val authManager: AuthManagerApi,
) : JustificationRepository {
    override suspend fun fetchSession(): SessionData {
        return remoteDataSource.getUserMetadata()
    }

    override suspend fun storeSession(sessionData: SessionData) {
        authManager.updateUserMetadata(sessionData)
    }
}
