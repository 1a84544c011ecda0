/*
 * Returns the task count for the id exactly as the local task data source reports it.
 */
package checkin.usecases

import app.tasks2.TaskLocalDataSource

class GetTaskCountUseCaseImpl constructor(
    private val tasksRepository: TaskLocalDataSource
) : GetTaskCountUseCase {

    override suspend fun getTaskCount(id: String): Int {
        return tasksRepository.getTaskCount(id)
    }

}
