/*
 * Replaces a visit's tasks through one DAO delete-and-insert call and reports the outcome. It
 * passes the DAO the mapped task entities, the visit id, the status value, the JUSTIFIED status
 * and the volume coverage sub types. It then asks for the answer count of the first ongoing visit.
 * It returns RoomStateSuccess or Failure.
 */
package app.survey.datasource

import app.room.utils.isThereErrorOnDeleteAndInsertAll
import taskmapper.ResourceMapping
import app.survey.task.TaskCategory
import app.survey.task.TaskModel
import app.survey.task.TaskStatus
import app.state.Failure
import app.state.RoomStateSuccess

class DeleteAndInsertTasksCoroutine(
    private val dataSource: TaskLocalDataSource,
    private val tasks: List<TaskModel>,
    private val visitId: String,
    private val taskStatus: TaskStatus,
) {

    suspend operator fun invoke(): Any {
        val deletionResults = dataSource.taskDao.deleteAndInsertTasks(
            tasks = ResourceMapping.toTaskEntities(tasks),
            selectFromVisitId = visitId,
            taskType = taskStatus.status,
            subType = TaskStatus.JUSTIFIED.status,
            subTypeList = TaskCategory.volumeCoverageSubTypes.map {
                it.subType
            },
        )
        // Runs only when an ongoing visit with a non-null visitId exists; the lambda's visitId
        // shadows the constructor's visitId.
        dataSource.visitDao.getAllOnGoingVisits().firstOrNull()?.visitId?.let { visitId ->
            dataSource.getAnswerCount(visitId = visitId)
        }
        // The tasks are mapped again so the error check can compare the DAO's results against the
        // entities that were sent.
        return if (
            !isThereErrorOnDeleteAndInsertAll(
                "TasksLocalDataSource",
                deletionResults,
                ResourceMapping.toTaskEntities(tasks),
            )
        ) {
            RoomStateSuccess
        } else {
            Failure
        }
    }
}
