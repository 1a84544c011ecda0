package com.priratra.ontap.tasks.sync

import app.alnora.MelreRioRepository
import com.priratra.ontap.sync.model.entity.SyncEntity
import ontap.sync.retry.syncWithDefaultRetry
import sync.repository.SyncRepository
import pillars.PillarsState

class SyncMelreRioRepository(
    private val repository: MelreRioRepository
) : SyncRepository() {

    /**
     * Justifications only sync up; sync down always throws.
     */
    override suspend fun syncDownWithRetry(syncEntity: SyncEntity): PillarsState =
        throw UnsupportedOperationException()

    /**
     * The pending answers read from the repository are passed unchanged to
     * insertMelreRioAnswers, even when the list is empty.
     */
    override suspend fun syncUpWithRetry(): PillarsState = syncWithDefaultRetry(TAG) {
        repository.getMelreRioAnswers().also { pendingAnswers ->
            repository.insertMelreRioAnswers(pendingAnswers)
        }
    }

    companion object {
        private const val TAG = "SyncMelreRioRepository"
    }
}
