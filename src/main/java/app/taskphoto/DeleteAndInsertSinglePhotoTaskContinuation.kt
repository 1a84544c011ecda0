/*
 * Hands the given tasks to the task DAO's delete-and-insert call, reached through the owner data
 * source, and turns the outcome into RoomStateSuccess or Failure.
 */
package app.taskphoto

import app.room.utils.isThereErrorOnDeleteAndInsertAll
import app.survey.task.TaskCategory
import app.survey.task.TaskModel
import app.survey.task.TaskStatus
import app.survey.task.TaskType
import app.state.Failure
import app.state.AnyRoomStateResult as RoomStateResult
import app.state.RoomStateSuccess
import taskmapper.ResourceMapping

class DeleteAndInsertSinglePhotoTaskContinuation(
        private val owner: TaskPhotoLocalDataSource,
        private val tasks: List<TaskModel>,
        private val subType: TaskStatus
) {

    suspend fun execute(): RoomStateResult {
        // The DAO gets the IMAGE_RECOGNITION type name, the caller's status, the JUSTIFIED status
        // and every volume-coverage sub-type. The tasks are mapped to entities again below for the
        // error check.
        val resultOperation = owner.taskDao.deleteAndInsertTasks(
                ResourceMapping.toTaskEntities(tasks),
                TaskType.IMAGE_RECOGNITION.name,
                subType.status,
                TaskStatus.JUSTIFIED.status,
                TaskCategory.volumeCoverageSubTypes.map { it.subType }
        )

        //  Check room result
        return if (!isThereErrorOnDeleteAndInsertAll(
                        "TasksLocalDataSource", resultOperation, ResourceMapping.toTaskEntities(tasks)
                )) {
            RoomStateSuccess
        } else {
            Failure
        }

    }
}
