/*
 * Deletes the given tasks as one array of mapped entities and only logs the outcome, returning
 * nothing to the caller.
 */
package app.survey.datasource

import com.priratra.ontap.common.log.Logger
import taskmapper.ResourceMapping
import app.survey.task.TaskModel

class DeleteTasksCoroutine(private val dataSource: TaskLocalDataSource, private val tasks: List<TaskModel>) {

    suspend operator fun invoke() {
        val tasksArray = ResourceMapping.toTaskEntities(tasks)
            .toTypedArray()
        Logger.d("TasksLocalDataSource", "Running deleteTasks")

        // A result of -1 counts as failure and is only logged, so callers cannot detect it.
        if (dataSource.taskDao.deleteTasks(tasksArray) == -1) {
            Logger.e("TasksLocalDataSource", "Error when deleting tasks")
        }
    }
}
