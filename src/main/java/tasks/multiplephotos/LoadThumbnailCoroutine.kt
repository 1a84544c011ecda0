/*
 * Prepares a thumbnail request for a photo answer on the view model's IO dispatcher. It publishes
 * the request to the view model's live data, or logs why it could not. The posted value is an
 * unexecuted Picasso request, so an observer must still load it into a view.
 */
package tasks.multiplephotos

import android.content.Context
import android.net.Uri
import app.device.FileUtils
import app.photo.PhotoSubTaskModel
import com.priratra.ontap.common.log.Logger
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import image.transform.CircleTransformation
import kotlinx.coroutines.withContext

class LoadThumbnailCoroutine(
    private val viewModel: PhotoSubTaskViewModel,
    private val context: Context?
) {

    suspend fun loadThumbnail() {
        withContext(viewModel.ioDispatcher) {
            // A null answer gives a null name, which matches neither branch below and does
            // nothing.
            val thumbnailFileName = viewModel.answer?.thumbnailFileName

            if (!thumbnailFileName.isNullOrEmpty()) {
                // With a null context nothing is loaded or logged.
                context?.apply {
                    // Resolves the stored name under the tasks/ folder, and a null result is
                    // logged below.
                    val file = FileUtils.createUniqueFile(this, "tasks/", thumbnailFileName)
                    if (file != null) {
                        // NO_CACHE and NO_STORE make Picasso skip reading from and writing to its
                        // memory cache for this image.
                        Picasso
                            .get()
                            .load(Uri.fromFile(file))
                            .transform(CircleTransformation())
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .apply { viewModel.thumbnail.postValue(this) }

                    } else {
                        Logger.e(TAG, "Couldn't load thumbnail. thumbnailFileName: $thumbnailFileName")
                    }
                }
            } else if (thumbnailFileName == "") {
                viewModel.answer?.also { answer: PhotoSubTaskModel ->
                    if (answer.isAnswered) {
                        val photoRecognitionId = answer.photoRecognitionId
                        val taskId = answer.taskId
                        val accountId = answer.accountId
                        Logger.e(TAG, "PhotoFileName is empty. PhotoRecognitionId: $photoRecognitionId TaskId: $taskId" + "AccountId: $accountId")
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Both log calls here use this tag, which carries the view model's class name.
         */
        const val TAG = "PhotoSubTaskViewModel"
    }
}
