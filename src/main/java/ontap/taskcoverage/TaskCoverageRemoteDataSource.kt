/*
 * Fetches coverage tasks of one sub-type from TasksApi and maps each item to CoverageTaskModel,
 * using the same enum lookups as the local source.
 */
package ontap.taskcoverage

import app.coverage.CoverageTaskModel
import app.survey.task.Effectiveness
import app.survey.task.TaskCategory
import app.survey.task.TaskMainCategory
import tasks.TasksApi

class TaskCoverageRemoteDataSource(
        private val client: TasksApi
) : TaskCoverageRemoteSource {

    /**
     * The API receives the enum's name, not its subType field, together with the fixed arguments 0
     * and 9999. Only the response's content list is mapped.
     */
    override suspend fun getCoverageTasksBySubType(subType: TaskCategory) =
            client.getTasksCoverage(subType.name, 0, 9999).content.map {
                CoverageTaskModel(
                        taskId = it.id,
                        accountId = it.accountId,
                        name = it.name,
                        category = TaskMainCategory.get(it.category),
                        subType = TaskCategory.get(it.subType),
                        taskDate = it.taskDate,
                        coins = it.coins,
                        coverageTotalExpected = it.coverageTotalExpected,
                        coverageTotalValidated = it.coverageTotalValidated,
                        effectivenessResult = Effectiveness.get(it.effectivenessResult),
                        isSponsored = it.isSponsored,
                        previousScreen = it.previousScreen
                    )
            }
}
