/*
 * Maps the given tasks to entities and updates them with one DAO call.
 */
package app.survey.datasource

import com.priratra.ontap.common.log.Logger
import taskmapper.ResourceMapping
import app.survey.task.TaskModel

class UpdateTasksResultCoroutine(private val dataSource: TaskLocalDataSource, private val tasks: List<TaskModel>) {

    suspend operator fun invoke(): Any {
        Logger.d("TasksLocalDataSource", "Running updateTasks")
        val taskEntities = ResourceMapping.toTaskEntities(tasks)
        // The DAO's result is returned as Any without any error check or logging.
        return dataSource.taskDao.updateTasks(taskEntities)
    }
}
