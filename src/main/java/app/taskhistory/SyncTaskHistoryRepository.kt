/*
 * Replaces the local task history with the full remote list inside the default retry helper.
 * Upward sync always throws.
 */
package app.taskhistory

import pillars.PillarsState
import app.state.RoomStateError
import app.sync.error.SyncException
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.result.getFailedSyncRoomInfo
import history.TaskHistoryLocalSource
import history.TaskHistoryRemoteSource
import ontap.sync.retry.syncWithDefaultRetry
import sync.repository.SyncRepository

class SyncTaskHistoryRepository(
  private val taskHistoryRemoteDataSource: TaskHistoryRemoteSource,
  private val taskHistoryLocalDataSource: TaskHistoryLocalSource
) : SyncRepository() {

  override suspend fun syncDownWithRetry(entity: SyncEntity): PillarsState =
    syncWithDefaultRetry(
      tag = "SyncTaskHistoryRepository",
      block = {
        val remoteData = taskHistoryRemoteDataSource.getAll()
        val roomState = taskHistoryLocalDataSource.deleteAndInsert(remoteData)
        if (roomState == RoomStateError) throw SyncException.ErrorFactory.create(
          syncInfo = getFailedSyncRoomInfo(entity),
          message = "Error syncing task history"
        )
      }
    )

  override suspend fun syncUpWithRetry(): PillarsState = throw UnsupportedOperationException()
}
