package app.tasks.photo

import app.survey.task.AnswerType
import app.survey.task.ErrorType
import kotlinx.coroutines.withContext

internal class FailToOpenCameraCoroutine(val outer: PhotoAnswerViewModel) {
	suspend fun execute() {
		// The report runs on outer.ioDispatcher, and execute suspends until it has finished.
		withContext(outer.ioDispatcher) {
			val task = outer.task
			val taskId = task.taskId
			// The camera error is only reported for a task that has an id
			if (taskId != null) {
				outer.answerRepository.reportError(task, outer.surveyId, outer.storeId, task.question.name, AnswerType.PHOTO, ErrorType.CAMERA_ERROR, taskId)
			}
		}
	}
}
