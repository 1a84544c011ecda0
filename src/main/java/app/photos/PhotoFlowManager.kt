/*
 * A contract for tracking photo sub-tasks by index, attaching files to them, and deleting their
 * stored files through suspend cleanup calls.
 */
package app.photos

import android.content.Context
import app.photo.PhotoSubTaskModel

interface PhotoFlowManager {
    val photoCount: Int
    var isBusy: Boolean
    var currentTaskId: String

    fun setPhotoSubTasks(photoSubTasks: List<PhotoSubTaskModel>)

    fun attachPhoto(index: Int, fileName: String): Boolean

    suspend fun clearAll(context: Context)

    suspend fun discardThumbnails(context: Context)

    fun getPhotoSubTask(index: Int): PhotoSubTaskModel?
}
