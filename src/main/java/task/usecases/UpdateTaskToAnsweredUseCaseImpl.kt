/*
 * Marks a task as answered through the local data source, mapping its numeric result to a success
 * or error state.
 */
package task.usecases

import app.state.ApiResultError
import app.state.RoomStateResult
import app.state.SuccessState
import app.tasks2.TaskLocalDataSource

class UpdateTaskToAnsweredUseCaseImpl(private val taskRepository: TaskLocalDataSource) :
    ProcessTaskUseCase {

    override suspend fun invoke(
        idTask: String,
        idVisit: String,
        taskLimitDate: String
    ): RoomStateResult<Unit> {
        // Any result above zero succeeds; zero or below returns an error naming all three
        // arguments.
        return if (taskRepository.updateTaskToAnswered(
                idTask,
                idVisit,
                taskLimitDate
            ) > 0
        )
            SuccessState(Unit)
        else {
            ApiResultError("Error updating task to answered. TaskId: $idTask, VisitId: $idVisit, Date: $taskLimitDate")
        }
    }
}
