/*
 * Keeps visits in step with the server in both directions, running each pass under the shared
 * default retry. Download takes the first emission of today's remote visits and replaces the local
 * visits with it. When that list differs from the synchronized local snapshot, it reports the new
 * count to analytics, and it notifies the flags listener. Upload reads the first emission of the
 * not-synced local visits, sends them, and removes those the server returns as uploaded.
 */
package com.priratra.ontap.visit.sync

import com.priratra.ontap.sync.model.entity.SyncEntity
import app.sync6.FlagsImportedListener
import kotlinx.coroutines.flow.firstOrNull
import pillars.PillarsState
import ontap.sync.retry.syncWithDefaultRetry
import sync.repository.SyncRepository
import app.offline.usecase.IntCallback
import app.visit2.VisitModel
import app.visit.repository.NotSyncedVisitsFlow
import app.visit.repository.VisitRepository

class SyncVisitRepository(
    val visitRepository: VisitRepository,
    private val sendRouteImportedAnalyticsUseCase: IntCallback,
    private val flagsImportedEventManager: FlagsImportedListener,
) : SyncRepository() {
    companion object {}
    override suspend fun syncDownWithRetry(syncEntity: SyncEntity): PillarsState {
        // This is read once before the retry block, so every attempt compares against the same
        // snapshot.
        val localVisits = visitRepository.localVisitDatasource.getAllSynchronized()

        return syncWithDefaultRetry("SyncVisitRepository") {
            visitRepository
                .remoteVisitDatasource
                .getTodaysVisits()
                .firstOrNull()
                ?.let {
                    // For example, local account ids [1,2] and remote [2,1] count as the same, so
                    // no event is sent. Remote [1,3] differs, so the count 2 is sent.
                    if (!areSameVisits(localVisits, it)) {
                        sendRouteImportedAnalyticsUseCase.accept(it.size)
                    }
                    // The local visits are replaced even when the lists match, so remote changes
                    // to other fields still reach local storage.
                    visitRepository.localVisitDatasource.deleteAndInsert(data = it)
                    flagsImportedEventManager.onVisitsUpdated(visits = it)
                }
        }
    }

    override suspend fun syncUpWithRetry(): PillarsState {
        return syncWithDefaultRetry("SyncVisitRepository") {
            val notSyncedVisits = NotSyncedVisitsFlow(
                visitRepository.localVisitDatasource.observeVisits(true),
            ).firstOrNull() ?: return@syncWithDefaultRetry
            // Only the visits in the returned list are passed to removeVisits. The rest are left
            // as they were.
            visitRepository.remoteVisitDatasource.insert(notSyncedVisits).firstOrNull()
                ?.let { successfullyUploadedVisits ->
                    visitRepository.removeVisits(successfullyUploadedVisits)
                }
        }
    }

    private fun areSameVisits(
        localList: List<VisitModel>,
        remoteList: List<VisitModel>,
    ): Boolean {
        // Only the list sizes and account-id membership are compared, ignoring order and other
        // fields. For example, local [1,1] and remote [1,2] also count as the same.
        return localList.size == remoteList.size &&
                remoteList.map { visit -> visit.accountId }.containsAll(
                    localList.map { visit -> visit.accountId },
                )
    }
}
