/*
 * Keeps an in-memory list of photo sub-tasks and deletes their files, resolved through
 * FileUtils.createUniqueFile under "tasks/". Callers load the list with setPhotoSubTasks and mark
 * entries answered with attachPhoto by index. clearAll then deletes the photo and thumbnail files,
 * empties the list and resets isBusy. discardThumbnails deletes only the thumbnails, yet it also
 * empties the list. The suspend methods reach the shared list inside the given scope's context.
 */
package app.photos

import android.content.Context
import app.device.FileUtils
import app.photo.PhotoSubTaskModel
import com.priratra.ontap.common.log.Logger
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class MultiplePhotosFlowManager(
    private val scope:CoroutineScope,
) : PhotoFlowManager {
    private val photoSubTasks: MutableList<PhotoSubTaskModel> = ArrayList<PhotoSubTaskModel>()
    override var isBusy = false
    override var currentTaskId: String = ""

    override val photoCount: Int
        get() = photoSubTasks.size


    override suspend fun discardThumbnails(context: Context) {
        // Runs the deletions in the injected scope's context, so that scope's dispatcher decides
        // the thread.
        withContext(scope.coroutineContext) {
            for (entry in photoSubTasks) {
                if (entry.thumbnailFileName.isNotEmpty()) {
                    val file: File? = FileUtils.createUniqueFile(context, "tasks/", entry.thumbnailFileName)
                    // A missing file or a failed delete is only logged; the loop continues, and
                    // the entry is still dropped when the list is cleared.
                    if (file == null || !file.delete()) {
                        Logger.e("MultiplePhotosFlowManager","Error deleting file: ${entry.thumbnailFileName}")
                    }
                }
            }
            photoSubTasks.clear()
        }
    }


    override fun setPhotoSubTasks(photoSubTasks: List<PhotoSubTaskModel>) {
        this.photoSubTasks.clear()
        this.photoSubTasks.addAll(photoSubTasks)
    }

    override fun attachPhoto(index: Int, fileName: String): Boolean {
        // An out-of-range index, including a negative one, returns false and changes nothing; for
        // example, with 3 entries, index 3 fails.
        val entry = photoSubTasks.getOrNull(index) ?: return false
        entry.apply {
            isAnswered = true
            photoFileName = fileName
        }
        return true

    }

    override suspend fun clearAll(context: Context) {
        withContext(scope.coroutineContext) {
            for (entry in photoSubTasks) {
                if (entry.photoFileName.isNotEmpty()) {
                    val file: File? = FileUtils.createUniqueFile(context, "tasks/", entry.photoFileName)
                    if (file == null || !file.delete()) {
                        Logger.e("MultiplePhotosFlowManager","Error deleting file: ${entry.photoFileName}")
                    }
                }
                if (entry.thumbnailFileName.isNotEmpty()) {
                    val file: File? = FileUtils.createUniqueFile(context, "tasks/", entry.thumbnailFileName)
                    if (file == null || !file.delete()) {
                        Logger.e("MultiplePhotosFlowManager","Error deleting file: ${entry.thumbnailFileName}")
                    }
                }
            }
        }
        // Runs after withContext returns, on the caller's context, and also ends the busy state.
        photoSubTasks.clear()
        isBusy = false
    }

    override fun getPhotoSubTask(index: Int): PhotoSubTaskModel? {
        return photoSubTasks.getOrNull(index)
    }
}
