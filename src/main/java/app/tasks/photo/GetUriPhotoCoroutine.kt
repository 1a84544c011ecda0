package app.tasks.photo

import kotlinx.coroutines.withContext
import kotlinx.coroutines.z1_2

internal class GetUriPhotoCoroutine(val outer: PhotoAnswerViewModel) {
	suspend fun execute() {
		// The saved flag is cleared on z1_2.b, not on outer.ioDispatcher.
		withContext(z1_2.b) {
			outer.updatePhotoSaved(false)
		}
	}
}
