/*
 * Forwards the previous screen name lookup for a task straight to the task coverage data source.
 */
package app.tasks.coverage2

import data.taskcoverage.TaskCoverageDataSource

class PreviousScreenNameUseCaseImpl(private val repository: TaskCoverageDataSource) : PreviousScreenNameUseCase {

    override suspend fun getPreviousScreenName(taskId: String): String = repository.getPreviousScreenName(taskId)
}
