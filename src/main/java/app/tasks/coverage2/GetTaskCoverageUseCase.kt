/*
 * Contract for loading a task's coverage entries as a state result.
 */
package app.tasks.coverage2

import app.coverage.CoverageTaskModel
import app.state.RoomStateResult

interface GetTaskCoverageUseCase {
    suspend fun getTaskCoverage(taskId: String) : RoomStateResult<List<CoverageTaskModel>>
}
