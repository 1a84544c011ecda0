package tasks.multiplephotos

import android.content.Context

class ClearThumbnailsJob(
  private val viewModel: MultiplePhotosTaskViewModel,
  private val context: Context?
) {

  suspend fun run() {
    // The context is passed on as is, even when null.
    viewModel.flowManager.discardThumbnails(context)
  }

}
