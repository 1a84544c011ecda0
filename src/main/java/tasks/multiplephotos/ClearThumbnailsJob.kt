package tasks.multiplephotos

import android.content.Context

class ClearThumbnailsJob(
  private val viewModel: MultiplePhotosTaskViewModel,
  private val context: Context?
) {

  suspend fun run() {
    // Without a context no thumbnail file can be found, so nothing is discarded.
    context?.let { viewModel.flowManager.discardThumbnails(it) }
  }

}
