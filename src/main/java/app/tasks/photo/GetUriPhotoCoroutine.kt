package app.tasks.photo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetUriPhotoCoroutine(val outer: PhotoAnswerViewModel) {
	suspend fun execute() {
		// The photo is read back unsaved on the main thread, not on outer.ioDispatcher.
		withContext(Dispatchers.Main) {
			outer.writeBitmapToFile(false)
		}
	}
}
