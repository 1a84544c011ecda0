/*
 * Downloads the option list from the remote source and replaces the local copy with it inside the
 * default retry wrapper. An empty payload, or a RoomStateError from the local replace, becomes a
 * SyncException carrying the matching failed-sync info for the entity. Upload is unsupported and
 * throws.
 */
package com.priratra.ontap.tasks.sync

import app.sync.error.SyncException
import app.alnora.MelreRioSyncRepositoryImpl
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.result.getFailedSyncEmptyBody
import com.priratra.ontap.sync.model.result.getFailedSyncRoomInfo
import ontap.sync.retry.syncWithDefaultRetry
import app.state.RoomStateError
import sync.repository.SyncRepository
import pillars.PillarsState

class SyncMelreRioOptionRepository(
    private val repository: MelreRioSyncRepositoryImpl
) :
    SyncRepository() {
    override suspend fun syncDownWithRetry(
        syncEntity: SyncEntity
    ): PillarsState = syncWithDefaultRetry(TAG) {
        repository.remoteDataSource.getMelreRioOptions().also { payload ->
            if (payload.isEmpty()) throw SyncException.create(getFailedSyncEmptyBody(syncEntity), "Payload is empty")
        }.also { payload ->
            if (repository.localDataSource.deleteAndInsertAll(payload) == RoomStateError)
                throw SyncException.create(getFailedSyncRoomInfo(syncEntity), "Error syncing data")
        }
    }

    override suspend fun syncUpWithRetry(): PillarsState = throw UnsupportedOperationException()

    companion object {
        private const val TAG = "SyncMelreRioOptionRepository"
    }
}
