package sync.repository

import pillars.PillarsState
import com.priratra.ontap.sync.model.entity.SyncEntity

/**
 * Base contract describing how repositories sync data.
 *
 * The default implementations return an error state; repositories override the directions they support.
 */
abstract class SyncRepository {

    /**
     * Syncs data down for the provided [entity].
     *
     * Returns an error state unless overridden.
     */
    open suspend fun syncDownWithRetry(entity: SyncEntity): PillarsState =
        PillarsState.Error("SyncService", NotImplementedError("syncDownWithRetry should be override to be used."))

    /**
     * Syncs data up.
     *
     * Returns an error state unless overridden.
     */
    open suspend fun syncUpWithRetry(): PillarsState =
        PillarsState.Error("SyncService", NotImplementedError("syncUpWithRetry should be override to be used."))
}
