/*
 * Declares suspend operations over stored task photos, keyed by task id, image name or timestamps,
 * and exchanged as TaskPhotoModel values. Only upsertTaskImageEntity reports a Room result; the
 * other writes return Unit, an Int? or lists.
 */
package app.taskphoto

import app.photo.TaskPhotoModel
import app.photo.model.TaskPhotoEntity as TaskImageEntity
import app.survey.task.TaskModel
import app.survey.task.TaskStatus
import app.state.AnyRoomStateResult as RoomStateResult

interface TaskImageLocalDataSource {

    /**
     * Returns a nullable model, so callers must handle a missing photo;
     * selectAllTaskImageBySubTaskId takes a list of ids and returns a list.
     */
    suspend fun selectTaskImageBySubTaskId(taskId: String): TaskPhotoModel?

    suspend fun selectAllTaskImageBySubTaskId(listTaskId: List<String>): List<TaskPhotoModel>

    suspend fun selectAllTaskImageNotEncrypted(): List<TaskPhotoModel>

    suspend fun selectAllTaskImages(): List<TaskPhotoModel>

    suspend fun selectAllNotUploadedTaskImages(lastUpdateDate: Long): List<TaskPhotoModel>

    suspend fun deleteUnfinishedMultiplePhotosTasks()

    suspend fun deleteTaskImageByName(listTaskImageName: List<String>)

    suspend fun deleteTasksImage(taskId: String)

    /**
     * Unlike the other deletes, this one returns a list of TaskPhotoModel.
     */
    suspend fun deleteTaskImagesBefore(dataExpiration: Long): List<TaskPhotoModel>

    suspend fun hasTaskImage(taskId: String): Boolean

    suspend fun insertTaskImages(
        tasks: List<TaskModel>,
        taskStatus: TaskStatus
    )

    /**
     * Returns strings rather than models.
     */
    suspend fun selectAllNotResizedTaskImages(taskId: String): List<String>

    suspend fun updateTaskImageToResized(taskId: String): Int?

    suspend fun updateTaskImageToEncrypted(name: String)

    suspend fun updateTaskImageEntity(taskPhotoModel: TaskPhotoModel)

    suspend fun updateTaskImage(taskId: String): List<String>

    suspend fun upsertTaskImage(taskId: String): List<TaskPhotoModel>

    suspend fun upsertTaskImageEntity(taskPhotoModel: TaskPhotoModel): RoomStateResult

    suspend fun updateTaskImageUrl(
        taskId: String,
        imageUrl: String
    )
}
