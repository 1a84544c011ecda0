/*
 * Makes a thumbnail for the photo at one position in the view model's cached task list and reports
 * that entry through `uploadState`. It clears the state, decodes the full photo, scales it to the
 * flag's width and height, and writes it as a JPEG when a thumbnail name was given. All updates
 * use `postValue`, so `run` can be called off the main thread.
 */
package tasks.multiplephotos

import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import app.device.FileUtils
import photo.PhotoSubTaskItem
import com.priratra.ontap.common.log.Logger
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.FileNotFoundException
import java.io.FileOutputStream

@Instrumented
class GenerateThumbnailJob(
  private val viewModel: MultiplePhotosTaskViewModel,
  private val position: Int,
  private val thumbnailFileName: String?,
  private val context: Context
) {

  fun run() {
    // Clearing first means observers see a null before the result for this position arrives.
    viewModel.uploadState.postValue(null)
    val photos = viewModel.cachedPhotoData.tasks
    // A position outside the list throws here, before anything is written.
    val subTaskModel = photos[position]
    if (thumbnailFileName != null) subTaskModel.thumbnailFileName = thumbnailFileName
    val mediaThumbnailFileName =
      if (thumbnailFileName != null) FileUtils.createUniqueFile(
          context,
          "tasks/",
          thumbnailFileName
      ) else null
    val mediaFileName = FileUtils.createUniqueFile(
        context, "tasks/", subTaskModel.photoFileName
    )
    val imgBitmap = BitmapFactoryInstrumentation.decodeFile(
        mediaFileName?.path
    )
    val featureInfo = viewModel.thumbnailFeatureFlag
    val thumbnail = ThumbnailUtils.extractThumbnail(
        imgBitmap, featureInfo
        .width,
        featureInfo
            .height
    )
    // A photo that cannot be decoded gives a null bitmap and so a null thumbnail, which skips the
    // write.
    if (mediaThumbnailFileName != null && thumbnail != null) {
      try {
        FileOutputStream(mediaThumbnailFileName).use { out ->
          thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, out)
          out.flush()
        }
      } catch (e: FileNotFoundException) {
        Logger.e("ImageUtils", e)
      } catch (e: SecurityException) {
        Logger.e("ImageUtils", e)
      }
    }
    // Only the scaled bitmap is recycled, after it has been written.
    thumbnail?.recycle()
    viewModel.uploadState.postValue(PhotoSubTaskItem(position, subTaskModel))
  }
}
