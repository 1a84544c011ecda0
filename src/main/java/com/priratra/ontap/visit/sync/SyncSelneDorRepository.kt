/*
 * Refreshes the locally stored visit justifications from the server under the shared default
 * retry. It replaces the whole local set and then stamps the last-updated date. Upload is not
 * supported.
 */
package com.priratra.ontap.visit.sync

import com.priratra.ontap.sync.model.entity.SyncEntity
import pillars.PillarsState
import ontap.sync.retry.syncWithDefaultRetry
import sync.repository.SyncRepository
import app.selnedor.SelneDorRepository

class SyncSelneDorRepository(
    private val selneDorRepository: SelneDorRepository,
) : SyncRepository() {
    override suspend fun syncDownWithRetry(syncEntity: SyncEntity): PillarsState {
        return syncWithDefaultRetry("SyncSelneDorRepository") {
            selneDorRepository
                .getRemoteVisitJustifications()
                .also {
                    // The justifications are written only once the remote call has returned.
                    selneDorRepository.deleteAndInsertAll(it)
                    // The date moves only after the replace returns, so a failed replace keeps the
                    // previous date.
                    selneDorRepository.updateLastUpdatedDate()
                }
        }
    }

    override suspend fun syncUpWithRetry(): PillarsState {
        throw UnsupportedOperationException()
    }

    companion object
}
