/*
 * Downloads the task overview from the remote source and writes it into local storage, running
 * both steps as one block inside syncWithDefaultRetry. Uploading is not supported. The room state
 * returned by the local write decides whether a SyncException is thrown, carrying the failed-sync
 * room info of the given SyncEntity.
 */
package com.priratra.ontap.routeoverview.sync

import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.result.getFailedSyncRoomInfo
import sync.repository.SyncRepository
import ontap.sync.retry.syncWithDefaultRetry
import app.state.RoomStateSuccess
import app.sync.error.SyncException
import pillars.PillarsState
import datasource.taskoverview.TaskOverviewLocalDataSource
import datasource.taskoverview.TaskOverviewRemoteDataSource

class SyncTaskOverviewRepository constructor(
    private val taskOverviewLocalDataSource: TaskOverviewLocalDataSource,
    private val taskOverviewRemoteDataSource: TaskOverviewRemoteDataSource
) : SyncRepository() {

    /**
     * Only download is implemented, so any call here throws UnsupportedOperationException.
     */
    override suspend fun syncUpWithRetry(): PillarsState {
        throw UnsupportedOperationException()
    }

    override suspend fun syncDownWithRetry(syncEntity: SyncEntity): PillarsState {
        // The remote fetch and the local write retry together as one unit, labelled with TAG.
        return syncWithDefaultRetry(TAG) {
            val remoteTasks = taskOverviewRemoteDataSource.getTasksOverview()
            // The room state returned by the local write is compared on the next line.
            val roomState = taskOverviewLocalDataSource.deleteAndInsertAll(remoteTasks)
            if (roomState == RoomStateSuccess) {
                throw SyncException.create(
                    getFailedSyncRoomInfo(syncEntity),
                    "Error syncing data data"
                )
            }
        }
    }

    companion object {
        /**
         * Label passed to syncWithDefaultRetry for this repository.
         */
        private const val TAG = "SyncTaskOverviewRepository"
    }
}
