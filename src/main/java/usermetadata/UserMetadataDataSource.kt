/*
 * A suspending source of session metadata; UserMetadataRemoteDataSource supplies it through
 * JustificationApi.
 */
package usermetadata

import session.SessionData

interface UserMetadataDataSource {
    suspend fun getUserMetadata(): SessionData
}
