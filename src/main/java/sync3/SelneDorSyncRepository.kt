/*
 * Syncs visit justifications down from the BFF API into the local repository. It runs the fetch,
 * replace and date-stamp steps inside syncWithDefaultRetry and returns the PillarsState that call
 * produces.
 */
package sync3

import app.selnedor.SelneDorRepository
import app.bff.repository.BffRepository
import com.priratra.ontap.sync.model.entity.SyncEntity
import ontap.sync.retry.syncWithDefaultRetry
import sync.repository.SyncRepository
import pillars.PillarsState

class SelneDorSyncRepository(
    private val bffRepository: BffRepository,
    private val selneDorRepository: SelneDorRepository
) : SyncRepository() {

    override suspend fun syncDownWithRetry(entity: SyncEntity): PillarsState {
        return syncWithDefaultRetry(
            tag = "SyncBffSelneDorRepository"
        ) {
            val apiResponse = bffRepository.api.getVisitJustifications()
            selneDorRepository.deleteAndInsertAll(apiResponse)
            // The date is stamped only after the replace returns, so a throwing fetch or write
            // never reaches this step.
            selneDorRepository.updateLastUpdatedDate()
        }
    }
}
