package app.taskphoto

import app.photo.PhotoSubTaskModel
import app.photo.model.PhotoSubTaskEntity
import app.survey.task.TaskStatus
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.datasource.taskphoto.dao.PhotoSubTaskDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.state.Failure
import app.state.AnyRoomStateResult as RoomStateResult
import app.state.RoomStateSuccess
import app.room.utils.isThereErrorOnDeleteAndInsertAll

class PhotoSubTaskDataSource(
    private val dao: PhotoSubTaskDao,
    private val updateScope: CoroutineScope
) : PhotoSubTaskSource {

    companion object {
        private const val TAG_LOG = "PhotoSubTaskDataSource"
    }

    /**
     * accountId is passed both to the query and to each row's conversion.
     */
    override suspend fun fetchPhotoSubTasks(accountId: String): List<PhotoSubTaskModel> =
        dao.selectPhotoSubTasks(accountId).map { it.toModel(accountId) }

    override suspend fun deleteAndInsertPhotoSubTask(
        photoSubTasks: List<PhotoSubTaskModel>,
        subType: TaskStatus
    ): RoomStateResult {
        // Runs in updateScope's context, the same way the coverage store runs its writes.
        return withContext(updateScope.coroutineContext) {
            // The list is converted twice, once for the write and once for the result check. A
            // check that finds no error maps to RoomStateSuccess.
            val resultOperation =
                dao.deleteAndInsert(photoSubTasks.toEntities(), subType)
            // Check room result
            if (!isThereErrorOnDeleteAndInsertAll(
                    TAG_LOG, resultOperation, photoSubTasks.toEntities()
                )
            ) {
                RoomStateSuccess
            } else {
                Failure
            }
        }
    }

    /**
     * This returns at once. A failed delete is only logged and never reported to the caller.
     */
    override fun deletePhotoSubTask(taskId: String, accountId: String) {
        updateScope.launch {
            Logger.d(TAG_LOG, "Running deletePhotoSubTask: taskId $taskId, accountId $accountId")
            val result = dao.deletePhotoSubTask(taskId, accountId)
            // Only -1 counts as an error here; any other value passes without a log.
            if (result == -1) {
                Logger.e(TAG_LOG, "Error deleting photo: taskId $taskId, accountId $accountId")
            }
        }
    }
}

/** A stored photo sub-task as a model of the given account, not yet answered. */
private fun PhotoSubTaskEntity.toModel(accountId: String) = PhotoSubTaskModel(
    photoRecognitionId = photoRecognitionId,
    title = title,
    irTaskConfigId = irTaskConfigId,
    taskId = taskId,
    accountId = accountId,
    taskIdPhotoSubTask = taskIdPhotoSubTask
)

/** The photo sub-tasks as stored rows; the answer and file names are not stored. */
private fun List<PhotoSubTaskModel>.toEntities() = map {
    PhotoSubTaskEntity(it.photoRecognitionId, it.title, it.irTaskConfigId, it.taskId, it.accountId, it.taskIdPhotoSubTask)
}
