/*
 * Builds a Picasso request for the reviewed photo's thumbnail file on the IO dispatcher and posts
 * it to the view model. Nothing is posted if there is no photo, no context or no file.
 */
package tasks.multiplephotos

import android.content.Context
import android.net.Uri
import app.device.FileUtils
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import kotlinx.coroutines.withContext

class LoadPhotoJob(
  private val viewModel: MultiplePhotosReviewViewModel,
  private val context: Context?
) {

  suspend fun run() {
    withContext(viewModel.ioDispatcher) {
      viewModel.photo?.let { photo ->
        context?.let { ctx ->
          val file = FileUtils
            .createUniqueFile(
                ctx,
                "tasks/", photo.thumbnailFileName
            )
          if (file != null) {
            val creator = Picasso.get()
              .load(Uri.fromFile(file))

            // Skipping both the memory-cache lookup and the store makes each load read the file
            // from disk, not an older cached image.
            creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            // Only the request is posted, and whoever observes the value starts the actual load.
            viewModel.thumbnailLiveData.postValue(creator)
          }
        }
      }
    }
  }
}
