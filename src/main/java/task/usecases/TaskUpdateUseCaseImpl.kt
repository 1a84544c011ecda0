package task.usecases

import app.tasks2.TaskLocalDataSource
import app.survey.task.TaskCategory

class TaskUpdateUseCaseImpl(
    private val taskRepository: TaskLocalDataSource,
) : TaskUpdateUseCase {
    override suspend operator fun invoke(
        vararg visitIds: String,
        subTypes: List<TaskCategory>,
    ) {
        // The ids are spread into the vararg parameter, and the sub types are passed by name.
        taskRepository.updateTaskStatuses(*visitIds, subTypes = subTypes)
    }
}
