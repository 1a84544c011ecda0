/*
 * Reads a task's coverage from the local source and always wraps it in SuccessState. Exceptions
 * from the source propagate to the caller.
 */
package app.tasks.coverage2

import app.coverage.CoverageTaskModel
import ontap.taskcoverage.TaskCoverageLocalSource
import app.state.RoomStateResult
import app.state.SuccessState

class GetTaskCoverageUseCaseImpl(private val taskDataSource: TaskCoverageLocalSource) : GetTaskCoverageUseCase {

    override suspend fun getTaskCoverage(taskId: String): RoomStateResult<List<CoverageTaskModel>> = SuccessState(taskDataSource.getTaskCoverage(taskId))

}
