package task.usecases

import app.tasks2.TaskLocalDataSource
import app.survey.task.TaskModel

class TaskUpdateUseCaseImpl(
    private val taskRepository: TaskLocalDataSource,
) : TaskUpdateUseCase {
    override suspend fun updateTasks(
        taskStatuses: Array<String>,
        tasksToRemove: List<TaskModel>,
    ) {
        // The array is spread into the vararg parameter, and the removal list is passed by name.
        taskRepository.updateTaskStatuses(*taskStatuses, tasksToRemove = tasksToRemove)
    }
}
