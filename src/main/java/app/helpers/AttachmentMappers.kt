/*
 * Copies a task photo model into a stored entity, passing each field in constructor order.
 */
package app.helpers

import app.photo.TaskPhotoModel as Attachment
import app.photo.model.TaskPhotoEntity as StoredAttachment

fun Attachment.toStoredAttachment() = StoredAttachment(name, taskId, subtaskId, url, creationDate, isFileEncrypted, thumbnail, isResized)
