/*
 * Replaces one task photo in local storage through the DAO's combined delete-and-insert call, then
 * turns the Room state it returns into this callable's result.
 */
package app.taskphoto

import app.helpers.singletonListOf
import app.photo.TaskPhotoModel
import app.room.utils.handleRoomStateReturn
import app.room.utils.isThereErrorOnDeleteAndInsertAll

internal class DeleteAndInsertTaskPhotoContinuation(
    private val dataSource: TaskPhotoLocalDataSource,
    private val taskPhoto: TaskPhotoModel
) {
    suspend operator fun invoke(): Any? {
        val dbStatus = dataSource.dao.deleteAndInsertTaskPhoto(taskPhoto)
        // The error check is negated so that handleRoomStateReturn gets a success flag, and the
        // single photo is wrapped in a one-item insert list.
        return handleRoomStateReturn(!isThereErrorOnDeleteAndInsertAll(
            tag = "TaskPhotoLocalDataSource",
            roomState = dbStatus,
            insertList = singletonListOf(taskPhoto)
        ))
    }
}
