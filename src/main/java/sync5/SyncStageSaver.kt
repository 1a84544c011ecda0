/*
 * Persists the given sync stage string through AuthRepository, implementing SyncStageWriter.
 */
package sync5

import repository.AuthRepository

class SyncStageSaver(private val authRepository: AuthRepository) : SyncStageWriter {
    override fun saveSyncStage(syncStage: String) {
        authRepository.saveSyncStage(syncStage)
    }
}
