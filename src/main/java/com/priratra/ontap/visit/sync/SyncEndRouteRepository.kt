/*
 * Refreshes local end-route data from the server. Under the shared default retry, it downloads
 * every remote item and replaces the local set with them. Upload is not supported.
 */
package com.priratra.ontap.visit.sync

import com.priratra.ontap.sync.model.entity.SyncEntity
import endroute.EndRouteDataSources
import pillars.PillarsState
import ontap.sync.retry.syncWithDefaultRetry
import sync.repository.SyncRepository

class SyncEndRouteRepository(
    private val endRouteRepository: EndRouteDataSources,
) : SyncRepository() {
    companion object {}
    override suspend fun syncDownWithRetry(syncEntity: SyncEntity): PillarsState {
        return syncWithDefaultRetry("SyncEndRouteRepository") {
            endRouteRepository
                .remoteDatasource
                .getAll()
                .also {
                    // The local replace runs only after getAll has returned. If the fetch throws,
                    // the existing local items are left untouched.
                    endRouteRepository.localDatasource.deleteAndInsertAll(items = it)
                }
        }
    }

    override suspend fun syncUpWithRetry(): PillarsState {
        // This always throws, so callers must use only the download direction for end routes.
        throw UnsupportedOperationException()
    }
}
