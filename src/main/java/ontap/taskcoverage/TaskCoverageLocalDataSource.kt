/*
 * Stores coverage tasks through CoverageTaskDao. A batch write runs in the update scope's context
 * and reports RoomStateSuccess or Failure. Reads map rows to CoverageTaskModel using enum lookups,
 * and the previous-screen name is read and written per task id.
 */
package ontap.taskcoverage

import app.coverage.CoverageTaskModel
import app.room.utils.isThereErrorOnDeleteAndInsertAll
import app.survey.task.Effectiveness
import app.survey.task.TaskCategory
import app.survey.task.TaskMainCategory
import com.priratra.ontap.datasource.taskcoverage.dao.CoverageTaskDao
import coveragemapping.toCoverageTaskEntities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.state.Failure
import app.state.AnyRoomStateResult as RoomStateResult
import app.state.RoomStateSuccess

class TaskCoverageLocalDataSource(
        private val dao: CoverageTaskDao,
        private val updateScope: CoroutineScope
) : TaskCoverageLocalSource {

    companion object {
        private const val TAG_LOG = "TaskCoverageLocalDataSource"
    }

    /**
     * Entities are built twice from the same list, once for the DAO call and once for the error
     * check. The DAO receives the category's subType string, not the enum.
     */
    override suspend fun deleteAndInsertCoverageTasks(
            coverageTasks: ArrayList<CoverageTaskModel>,
            subType: TaskCategory
    ): RoomStateResult {
        // Runs on the update scope's context and suspends the caller until the result is known.
        return withContext(updateScope.coroutineContext) {
            val resultOperation =
                    dao.deleteAndInsert(coverageTasks.toCoverageTaskEntities(), subType.subType)
            // No error from this check maps to RoomStateSuccess; an error maps to Failure.
            if (!isThereErrorOnDeleteAndInsertAll(
                            TAG_LOG, resultOperation, coverageTasks.toCoverageTaskEntities()
                    )
            ) {
                RoomStateSuccess
            } else {
                Failure
            }
        }
    }

    /**
     * The category, subType and effectivenessResult strings of each row go through the get lookups
     * of their enum types, and the other fields are copied unchanged. An empty query yields an
     * empty list.
     */
    override suspend fun getTaskCoverage(subType: String) =
            dao.getTaskCoverage(subType).map {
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


    /**
     * A null from the DAO becomes an empty string, so callers never receive null.
     */
    override suspend fun getPreviousScreenName(taskId: String) = dao.getPreviousScreenName(taskId).orEmpty()

    override suspend fun updatePreviousScreenName(taskId: String, previousScreen: String) {
        dao.updatePreviousScreenName(taskId, previousScreen)
    }
}
