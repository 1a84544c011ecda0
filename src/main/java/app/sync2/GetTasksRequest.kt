/*
 * Builds the body for sending tasks to the backend. All stored tasks and the justification answers
 * are loaded concurrently in the caller's scope. Tasks are then split by type: SIMPLE ones are
 * reduced to id, visit id and executed date, and SURVEY ones are converted by the repository.
 * Tasks of any other type are left out of the request.
 */
package app.sync2

import app.model.bff.BffSendTasksRequest
import app.survey.task.SimpleTaskAnswerModel
import app.survey.task.TaskType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class GetTasksRequest(
    private val repository: SyncBffTasksRepository
) {
    /**
     * Get task set out of the data store and put it into data clazz BffSendTasksRequest
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): BffSendTasksRequest {

        // Both loads start before either is awaited, so the two reads overlap; await rethrows a
        // failure from either one.
        val tasksToSend = coroutineScope.async {
            repository.taskRepository.getAllTasks()
        }

        val taskJustificationsToSend = coroutineScope.async {
            repository.melreRioRepository.getMelreRioAnswers()
        }

        val simpleAnswers =
            tasksToSend.await().filter { it.taskType == TaskType.SIMPLE }.map { task ->
            SimpleTaskAnswerModel(task.id, task.visitId, task.executedDate)
        }

        // Awaiting the same Deferred again returns the already loaded list without reading the
        // store a second time.
        val surveyTasks = tasksToSend.await().filter { it.taskType == TaskType.SURVEY }
        val surveyAnswers = repository.toSurveyTaskAnswers(surveyTasks)
        val melreRioAnswers = taskJustificationsToSend.await()
        return BffSendTasksRequest(
            simpleTaskAnswers = simpleAnswers,
            surveyTaskAnswers = surveyAnswers,
            taskJustifications = melreRioAnswers
        )
    }
}
