/*
 * Defines suspending deletion of task images by a list of photo names.
 */
package taskphoto

internal interface TaskImageDeleter {
    suspend fun deleteImages(photos: List<String>)
}
