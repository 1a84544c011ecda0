package sync5

/**
 * Saves the sync stage; SyncViewModel calls it as SaveSyncStageUseCase, through invoke.
 */
interface SyncStageWriter {
    fun saveSyncStage(syncStage: String)

    operator fun invoke(syncStage: String) = saveSyncStage(syncStage)
}

typealias SaveSyncStageUseCase = SyncStageWriter
