/*
 * Uploads locally stored unsynced visits to the BFF API inside the default retry wrapper. The
 * pending visits are keyed by list index, sent in one call, and the replies are matched back by
 * requestId. Matched successes get their server visitId and synced flag set and are passed to
 * removeVisits. Failures then surface as an exception.
 */
package app.sync2

import app.bff.BffSyncRepository
import app.visit.repository.NotSyncedVisitsFlow
import app.visit.repository.VisitRepository
import app.visit2.BffVisitCreateResponse
import app.visit2.VisitModel
import kotlinx.coroutines.flow.first
import ontap.sync.retry.syncWithDefaultRetry
import sync.repository.SyncRepository

class SyncBffVisitRepository(
    private val bffRepository: BffSyncRepository,
    private val visitRepository: VisitRepository,
) : SyncRepository() {

    override suspend fun syncUpWithRetry() = syncWithDefaultRetry("SyncBffVisitRepository") {
        val mappedVisits = NotSyncedVisitsFlow(
            visitRepository.localVisitDatasource.observeVisits(true)
        ).first()

        // A null or empty pending list ends the round without a network call.
        if (mappedVisits.isNullOrEmpty()) return@syncWithDefaultRetry

        // The list index serves as the request id of each visit
        val visits = mappedVisits
            .mapIndexed { index, visit -> index to visit }
            .toMap()

        val bffVisitCreateResponses = bffRepository.bffApi.sendVisits(visits)

        handleResponse(visits, bffVisitCreateResponses)
    }

    private suspend fun handleResponse(
        visitsRequest: Map<Int, VisitModel>,
        visitCreatedResult: List<BffVisitCreateResponse>,
    ) {
        val errors = mutableListOf<String>()
        // With three visits sent, if ids 0 and 2 succeed and id 1 fails, visits 0 and 2 are
        // updated and id 1 adds an error.
        val changedVisits = visitCreatedResult.mapNotNull { visitResult ->
            if (visitResult.isSuccess() && visitsRequest.containsKey(visitResult.requestId)) {
                visitsRequest.getValue(visitResult.requestId).apply {
                    visitId = visitResult.visitId
                    isSynced = true
                }
            } else {
                errors.add(visitResult.errorMessage ?: "Error on request ${visitResult.requestId}")
                null
            }
        }

        // Successes are removed before any throw, so a partly failed round still keeps them.
        if(changedVisits.isNotEmpty()) {
            visitRepository.removeVisits(changedVisits)
        }

        if (errors.isNotEmpty()) {
            throw Exception("Error sending visits: ${errors.joinToString(".")}")
        }

        // This catches visits that got no response at all, since those add no error above.
        if (changedVisits.size != visitsRequest.size) {
            throw Exception("Error: some visits were not synced.")
        }
    }
}
