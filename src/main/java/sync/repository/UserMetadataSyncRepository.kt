package sync.repository

import pillars.PillarsState
import com.priratra.ontap.sync.model.entity.SyncEntity
import session.SessionData
import ontap.sync.retry.syncWithDefaultRetry
import usecase.Invoker
import usecase.Updater

// The metadata's session token and session id: the vendor id and the BDR id the metadata call returns.
private val SessionData.sessionToken get() = vendorId
private val SessionData.sessionId get() = userId

/**
 * Fetches user metadata, validates it and saves it.
 *
 * Metadata whose session token or session id fails validation is rejected with an exception.
 */
internal class UserMetadataSyncRepository(
    val getUserMetadataUseCase: Invoker,
    val saveUserMetadataUseCase: Updater
) : SyncRepository() {

    override suspend fun syncDownWithRetry(entity: SyncEntity): PillarsState =
        syncWithDefaultRetry(tag = "SyncUserMetadataRepository") {
            // The cast throws ClassCastException if the use case returns anything other than
            // SessionData.
            val userMetadata =
                getUserMetadataUseCase.invoke() as SessionData
            // If either field fails the check, the block throws before anything is saved.
            if (userMetadata.sessionToken.isBlank() || userMetadata.sessionId.isBlank()) {
                throw Exception("User metadata is invalid. Metadata=$userMetadata")
            }
            // Reached only when both the session token and the session id pass the check.
            saveUserMetadataUseCase(userMetadata)
            PillarsState.Success
        }

}
