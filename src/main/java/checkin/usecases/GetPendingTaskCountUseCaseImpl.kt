/*
 * Returns the pending task count for the id exactly as the local task data source reports it.
 */
package checkin.usecases

import app.tasks2.TaskLocalDataSource

class GetPendingTaskCountUseCaseImpl constructor(
    private val taskRepository: TaskLocalDataSource
) : GetPendingTaskCountUseCase {

    override suspend fun getPendingTaskCount(id: String): Int {
        return taskRepository.getPendingTaskCount(id)
    }

}
