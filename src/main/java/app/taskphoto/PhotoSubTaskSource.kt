/*
 * Contract for photo sub-task storage, implemented by PhotoSubTaskDataSource; the delete returns
 * Unit, so callers get no result from it.
 */
package app.taskphoto

import app.photo.PhotoSubTaskModel
import app.survey.task.TaskStatus
import app.state.AnyRoomStateResult as RoomStateResult

interface PhotoSubTaskSource {

    suspend fun fetchPhotoSubTasks(userId: String): List<PhotoSubTaskModel>

    suspend fun deleteAndInsertPhotoSubTask(
        taskList: List<PhotoSubTaskModel>,
        subTaskType: TaskStatus
    ): RoomStateResult

    fun deletePhotoSubTask(taskId: String, userId: String)

}
