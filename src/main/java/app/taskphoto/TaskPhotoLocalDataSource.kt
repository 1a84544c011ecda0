/*
 * Reads and writes task photo rows in the local database through TaskPhotoDao, and converts
 * between stored entities and TaskPhotoModel with the imported helpers. Most writes switch to the
 * coroutine context of updateScope, while reads run on the caller's context. Lists of names or ids
 * are split into chunks of SQLITE_MAX_VARIABLE_NUMBER_LIMIT so that each query stays within
 * SQLite's bound-variable limit. A DAO write returning -1 is logged as an error and not thrown.
 * Inserting and selecting by task id are handed to continuation classes that get this data source.
 */
package app.taskphoto

import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.datasource.taskphoto.dao.TaskPhotoDao
import com.priratra.ontap.datasource.tasks.dao.TaskDao
import app.helpers.singletonListOf
import app.helpers.toAttachment
import app.helpers.toStoredAttachment
import app.helpers.toAttachments as toStoredAttachments
import app.photo.TaskPhotoModel
import app.photo.model.TaskPhotoEntity
import app.sync.CoverageTaskSyncResult
import app.state.AnyRoomStateResult as RoomStateResult
import app.room.utils.handleRoomStateReturn
import app.room.utils.isThereErrorOnDeleteAndInsertAll
import app.survey.task.TaskModel
import app.survey.task.TaskStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.survey.datasource.SQLITE_MAX_VARIABLE_NUMBER_LIMIT

class TaskPhotoLocalDataSource(
    val dao: TaskPhotoDao,
    val taskDao: TaskDao,
    val updateScope: CoroutineScope,
) : TaskImageLocalDataSource {

    /**
     * The constant 30L is passed unchanged as the DAO query's first argument, ahead of taskId.
     */
    override suspend fun selectAllNotResizedTaskImages(taskId: String): List<String> =
        dao.selectAllNotResizedTaskImages(
            30L,
            taskId
        )

    /**
     * The lookup is by name, with taskId used as that name; any row found gives true.
     */
    override suspend fun hasTaskImage(taskId: String): Boolean =
        dao.selectTaskPhotoByName(taskId) != null

    override suspend fun insertTaskImages(
        tasks: List<TaskModel>,
        taskStatus: TaskStatus
    ) {
        // The continuation gets this data source, so its deletes and inserts go back through these
        // methods.
        DeleteAndInsertSinglePhotoTaskContinuation(this, tasks, taskStatus).execute()
    }

    /**
     * Only reads: it returns the non-encrypted photo entries for taskId and changes no row.
     */
    override suspend fun updateTaskImage(taskId: String): List<String> =
        dao.selectAllNonEncryptedPhotos(taskId)

    // names are deleted in batches
    override suspend fun deleteTaskImageByName(imageNames: List<String>) =
        imageNames.chunked(SQLITE_MAX_VARIABLE_NUMBER_LIMIT).forEach { cols ->
            dao.deleteTaskImageByName(cols)
        }

    /**
     * The delete runs on updateScope's context. A -1 result is only logged, so callers cannot tell
     * that it failed.
     */
    override suspend fun deleteTasksImage(taskId: String) {
        val result = withContext(updateScope.coroutineContext) {
            Logger.d(
                "TaskPhotoLocalDataSource",
                "Running deleteTasksImage. taskId $taskId"
            )
            dao.deleteTasksImage(taskId)
        }
        if (result == -1) {
            Logger.e(
                "TaskPhotoLocalDataSource",
                "Error deleting data: taskId $taskId"
            )
        }
    }

    /**
     * Only selects and maps the old un-uploaded rows; nothing is deleted here.
     */
    override suspend fun deleteTaskImagesBefore(unUploadedBefore: Long): List<TaskPhotoModel> =
        dao.selectNotUploadedOlderThanDays(unUploadedBefore).map { it.toAttachment() }

    /**
     * The continuation object is invoked as a function, and its result is returned as is.
     */
    override suspend fun upsertTaskImage(taskId: String): List<TaskPhotoModel> =
        SelectTaskImagesByIdContinuation(this, taskId)()

    /**
     * Any exception from the upsert is caught and logged with the photo name, so this never fails
     * for the caller.
     */
    override suspend fun updateTaskImageEntity(taskPhoto: TaskPhotoModel): Unit =
        withContext(updateScope.coroutineContext) {
            try {
                dao.upsertTaskImage(
                    taskPhoto.toStoredAttachment()
                )
            } catch (exception: Exception) {
                Logger.e(
                    "TaskPhotoLocalDataSource",
                    "Error inserting data: Name ${taskPhoto.name}"
                )
            }
        }

    /**
     * The single upsert result is wrapped in a CoverageTaskSyncResult and checked against the one
     * image. The check is negated so that true means success, and handleRoomStateReturn turns that
     * boolean into a RoomStateResult.
     */
    override suspend fun upsertTaskImageEntity(image: TaskPhotoModel): RoomStateResult =
        handleRoomStateReturn(
            withContext(updateScope.coroutineContext) {
                dao.upsertTaskImage(
                    image.toStoredAttachment()
                ).run {
                    !isThereErrorOnDeleteAndInsertAll(
                        "TaskPhotoLocalDataSource",
                        CoverageTaskSyncResult(singleInsertionResult = this),
                        singletonListOf(image)
                    )
                }
            }
        )


    override suspend fun deleteUnfinishedMultiplePhotosTasks() {
        // The unfinished task ids are read on the caller's context before the switch to
        // updateScope.
        val taskIds = taskDao.selectUnfinishedMultiplePhotos()
        withContext(updateScope.coroutineContext) {
            Logger.d(
                "TaskPhotoLocalDataSource",
                "Running deleteUnfinishedMultiplePhotosTask. taskId $taskIds"
            )

            // task ids are deleted in batches
            taskIds.chunked(SQLITE_MAX_VARIABLE_NUMBER_LIMIT).forEach { taskId ->
                val result = dao.deleteUnfinishedMultiplePhotosTasks(taskId)
                // A -1 for one chunk is logged and the loop goes on with the later chunks. Chunks
                // already deleted stay deleted.
                if (result == -1) {
                    Logger.e(
                        "TaskPhotoLocalDataSource",
                        "Error deleting data: taskId $taskId"
                    )
                }
            }
        }
    }

    override suspend fun selectTaskImageBySubTaskId(taskImage: String): TaskPhotoModel? =
        dao.selectTaskImageBySubTaskId(
            taskImage
        )
            ?.toAttachment()

    override suspend fun selectAllTaskImages(): List<TaskPhotoModel> =
        dao.selectAllTaskImages().toStoredAttachments()

    override suspend fun selectAllTaskImageNotEncrypted(): List<TaskPhotoModel> =
        dao.selectAllTaskImageNotEncrypted().toStoredAttachments()

    /**
     * With a chunk limit L, 2L+1 ids give three queries, and the results are appended in chunk
     * order.
     */
    override suspend fun selectAllTaskImageBySubTaskId(taskIdList: List<String>): List<TaskPhotoModel> {
        return mutableListOf<TaskPhotoModel>().apply {
            // sub task ids are queried in batches
            taskIdList.chunked(SQLITE_MAX_VARIABLE_NUMBER_LIMIT).forEach {
                addAll(
                    dao.selectAllTaskImageBySubTaskId(it)
                        .map { entity -> entity.toAttachment() }
                )
            }
        }
    }

    override suspend fun selectAllNotUploadedTaskImages(unUploadedBefore: Long): List<TaskPhotoModel> =
        dao.selectAllNotUploadedTaskImages(unUploadedBefore)
            .map { it.toAttachment() }

    /**
     * The lookup uses taskId as the photo name, as the log text shows. A -1 result is logged, not
     * thrown.
     */
    override suspend fun updateTaskImageToEncrypted(taskId: String) {
        val result = withContext(updateScope.coroutineContext) {
            Logger.d(
                "TaskPhotoLocalDataSource",
                "Running updateTaskImageToEncrypted: name $taskId"
            )
            dao.updateTaskImageToEncrypted(taskId)
        }
        if (result == -1) {
            Logger.e(
                "TaskPhotoLocalDataSource",
                "Error updating task image to encrypted: name $taskId"
            )
        }
    }

    /**
     * A -1 result is logged together with the name and URL; the method returns Unit either way.
     */
    override suspend fun updateTaskImageUrl(taskId: String, downloadUrl: String) {
        val result = withContext(updateScope.coroutineContext) {
            Logger.d(
                "TaskPhotoLocalDataSource",
                "Running updateTaskImageUrl: name $taskId, url $downloadUrl"
            )
            dao.updateTaskImageUrl(taskId, downloadUrl)
        }
        if (result == -1) {
            Logger.e(
                "TaskPhotoLocalDataSource",
                "Error updating data: name $taskId, url $downloadUrl"
            )
        }
    }

    /**
     * The DAO's result is returned as is, and -1 is logged but still passed back to the caller.
     */
    override suspend fun updateTaskImageToResized(name: String): Int =
        withContext(updateScope.coroutineContext) {
            dao.updateTaskImageToResized(name)
        }.also {
            if (it == -1) {
                Logger.e(
                    "TaskPhotoLocalDataSource",
                    "Error updating data: name $name"
                )
            }
        }
}
