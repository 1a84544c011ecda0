/*
 * Runs a set of sync entities as one background work request and turns that work's state changes
 * into a stream of summary events. enqueueSync picks what to sync, marks each entity NOT_STARTED
 * in the shared trackedStatuses set, enqueues the worker and observes it, while mergeStatuses
 * folds the worker's reported statuses into trackedStatuses and the current summary. runSync
 * drives that stream to its end and reduces it to one success or failure. trackedStatuses, summary
 * and workId persist across calls, so a later enqueueSync retries entities left failed or not
 * started.
 */
package sync2

import androidx.lifecycle.asFlow
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.sync.model.entity.ManagedSyncEntity
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.entity.toSyncEntity
import com.priratra.ontap.sync.model.status.Status
import com.priratra.ontap.sync.model.summary.SyncSummary
import com.priratra.ontap.sync.model.sync_type.SyncType
import com.priratra.ontap.sync.model.worker.SyncWorkerStatus
import com.priratra.ontap.sync.service.SyncWorker
import com.google.gson.GsonBuilder
import app.sync.error.SyncErrorMapper
import event.Event
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformWhile
import app.notification.SyncNotificationIntent
import app.sync3.GsonHelper.fromWorkData

class SyncManager(
    internal val workManager: WorkManager
) {

    companion object {
        /**
         * Only incoming statuses equal to a tracked entry that is still NOT_STARTED get through;
         * each replaces the tracked entry for its entity, matched by SyncEntityPredicate, and is
         * passed to the summary's progress update. An empty input changes nothing.
         */
        private fun mergeStatuses(manager: SyncManager, entities: Set<SyncWorkerStatus>) {
            if (entities.isNotEmpty()) {
                manager.trackedStatuses.apply {
                    val notStarted = intersect(entities).filter { it.status == Status.NOT_STARTED }
                    entities.intersect(notStarted.toSet())
                        .forEach {
                            removeIf(SyncEntityPredicate(it))
                            add(it)
                            manager.summary?.updateSyncProgress(it)
                        }
                }
            }
        }
    }

    /**
     * Latest status per sync entity, kept between runs; entries are replaced per entity, and the
     * set is cleared only after a run whose summary has finished.
     */
    private val trackedStatuses: MutableSet<SyncWorkerStatus> = mutableSetOf()
    /**
     * Id of the work request currently enqueued, set before enqueueing and reset to null once the
     * work succeeds or fails.
     */
    var workId: UUID? = null
    var summary: SyncSummary? = null

    /**
     * Collects the whole flow: a later failing event overwrites an earlier failure, and an
     * exception thrown upstream is caught and returned as a failure instead of being rethrown.
     */
    suspend fun runSync(
        entities: List<ManagedSyncEntity>,
        notification: SyncNotificationIntent?
    ): Result<Unit> {
        var result: Result<Unit> = Result.success(Unit)
        enqueueSync(entities, notification)
            .onEach {
                // The failure message is the name of the reported error.
                it.getContentIfNotHandled()?.error?.let {
                    result = Result.failure(Exception(it.name))
                }
            }
            .catch {
                result = Result.failure(it)
            }
            .collect()

        return result
    }

    fun enqueueSync(
        entities: List<ManagedSyncEntity>,
        notification: SyncNotificationIntent?,
    ): Flow<Event<SyncSummary?>> {
        // based on current status, prepare the required data for sync
        val syncEntities = trackedStatuses
            .filter { it.hasFailedOrNotStarted() }
            .mapNotNull { it.syncEntity }
            .ifEmpty {
                // Used only when nothing is pending retry: every entity contributes one sync
                // entity per SyncType it supports, in SyncType order, so two entities supporting
                // two types each yield four.
                mutableListOf<SyncEntity>().apply {
                    SyncType.values().forEach { syncType ->
                        entities.filter { it.availableSyncTypes.contains(syncType) }
                            .map { it.toSyncEntity(syncType) }.apply {
                                addAll(this)
                            }
                    }
                }
            }
            .toSet()
            .apply {
                // Registers each selected entity as NOT_STARTED, replacing any earlier status for
                // it, so mergeStatuses will accept the worker's reports for these entities.
                forEach {
                    SyncWorkerStatus(it, Status.NOT_STARTED).apply {
                        trackedStatuses.also { existingResults ->
                            existingResults.removeIf(SyncEntityPredicate(this))
                            existingResults.add(this)
                        }
                    }
                }
            }

        // Total number of entities to sync
        val total = syncEntities.size

        // Reset the previous summary and start a new one
        summary?.resetFailedState()
        summary = SyncSummary(total = total)

        // Runs expedited while quota allows, otherwise as regular work; entities and the
        // notification's ongoingSync are passed as JSON strings with nulls written out.
        val workRequest = OneTimeWorkRequestBuilder<SyncWorker>()
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setInputData(
                workDataOf(
                    "SYNC_ENTITY" to syncEntities.toList()
                        .map { GsonBuilder().serializeNulls().create().toJson(it) }
                        .toTypedArray(),
                    "SYNC_NOTIFICATION" to GsonBuilder().serializeNulls().create()
                        .toJson(notification?.ongoingSync)
                )
            )
            .build().apply {
                // workId is set before the request is enqueued.
                workId = id
            }.also { workManager.enqueue(it) }

        // Observes the work's LiveData as a flow until a succeeded or failed state returns false;
        // distinctUntilChanged then drops events whose summary equals the previous one.
        return workManager.getWorkInfoByIdLiveData(workRequest.id).asFlow().transformWhile { workInfo ->
            when (workInfo.state) {
                WorkInfo.State.ENQUEUED -> {
                    // Emits a copy rather than the live summary, which mergeStatuses keeps
                    // updating.
                    emit(Event(summary?.copy()))
                    true
                }

                WorkInfo.State.RUNNING -> {
                    // Progress data carries the worker's per-entity statuses reported so far.
                    mergeStatuses(this@SyncManager, workInfo.progress.fromWorkData().toSet())
                    emit(Event(summary?.copy()))
                    true
                }

                WorkInfo.State.SUCCEEDED, WorkInfo.State.FAILED -> {
                    mergeStatuses(this@SyncManager, workInfo.outputData.fromWorkData().toSet())
                    // The summary is accepted only if every entity has finished or an essential
                    // entity failed; otherwise the fallback below reports the shortfall as
                    // failures.
                    var outputSummary = summary.takeIf {
                        it?.hasFinished() == true || it?.anyEssentialEntityHasFailed == true
                    }

                    val event: Event<SyncSummary?> = if (outputSummary == null) {
                        Logger.e("SyncManager", "Unexpected finish without sync complete. Current summary: $summary")

                        // Keeps total and succeed and counts the rest as failed: total 5 and
                        // succeed 3 give 5, 3, 2, 5, plus an unexpected-finish error.
                        outputSummary = summary?.let {
                            SyncSummary(
                                it.total,
                                it.succeed,
                                it.total - it.succeed,
                                it.total,
                                it.anyEssentialEntityHasFailed,
                                SyncErrorMapper.map(Throwable("Unexpected finish without sync complete"))
                            )
                        }

                        // With no summary at all, a one-entity, zero-success summary flagged as
                        // essential failure is emitted so collectors still see an error.
                        if (outputSummary == null) {
                            // handle null
                            outputSummary = SyncSummary(
                                1,
                                0,
                                1,
                                1,
                                true,
                                SyncErrorMapper.map(Throwable("Unexpected null sync summary"))
                            )
                        }
                        Event(outputSummary)
                    } else {
                        // Statuses are cleared only on full completion; after an essential failure
                        // they stay, so the next enqueueSync retries the failed or unstarted ones.
                        if (outputSummary?.hasFinished() == true) trackedStatuses.clear()
                        outputSummary = summary?.copy()
                        Event(outputSummary)
                    }
                    emit(event)

                    // Reached only on success or failure; other states such as cancelled emit
                    // nothing and keep collecting.
                    workId = null
                    // the work has ended, stop collecting
                    false
                }

                else -> true // not emitting
            }
        }.distinctUntilChanged(SummaryEqualityPredicate)
    }
}
