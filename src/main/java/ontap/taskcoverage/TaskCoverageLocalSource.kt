/*
 * Contract for local coverage-task storage, implemented by TaskCoverageLocalDataSource; writes
 * take a TaskCategory, while getTaskCoverage takes a plain sub-type string.
 */
package ontap.taskcoverage

import app.coverage.CoverageTaskModel
import app.survey.task.TaskCategory
import app.state.AnyRoomStateResult as RoomStateResult

interface TaskCoverageLocalSource {

    suspend fun deleteAndInsertCoverageTasks(
            coverageTasks: ArrayList<CoverageTaskModel>,
            subType: TaskCategory
    ): RoomStateResult

    suspend fun getTaskCoverage(subType: String): List<CoverageTaskModel>

    suspend fun getPreviousScreenName(taskId: String): String

    suspend fun updatePreviousScreenName(taskId: String, previousScreen: String)

}
