/*
 * Exposes the data source's list of all task images as a suspend callable, and the list may be
 * null.
 */
package app.taskphoto

import app.photo.TaskPhotoModel as Attachment

internal class SelectAllTaskImagesContinuation(
    private val dataSource: TaskPhotoLocalDataSource
) {

    suspend operator fun invoke(): List<Attachment>? {
        return dataSource.selectAllTaskImages()
    }
}
