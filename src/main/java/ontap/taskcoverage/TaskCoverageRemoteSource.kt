/*
 * Contract that TaskCoverageRemoteDataSource implements to fetch coverage tasks by TaskCategory.
 */
package ontap.taskcoverage

import app.coverage.CoverageTaskModel
import app.survey.task.TaskCategory

interface TaskCoverageRemoteSource {

    suspend fun getCoverageTasksBySubType(subType: TaskCategory): List<CoverageTaskModel>

}
