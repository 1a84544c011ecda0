/*
 * Stores the task's photo path and URI as its answer on outer.ioDispatcher.
 */
package app.tasks.photo

import kotlinx.coroutines.withContext

class SavePhotoCoroutine(val outer: PhotoAnswerViewModel) {
	suspend fun execute() {
		withContext(outer.ioDispatcher) {
			val answerRepository = outer.answerRepository
			val task = outer.task
			answerRepository.saveAnswer(task.question, null, outer.surveyId, outer.storeId, task.photoPath, task.photoUri, null)
			// Marked saved only after saveAnswer returns without throwing.
			outer.updatePhotoSaved(true)
		}
	}
}
