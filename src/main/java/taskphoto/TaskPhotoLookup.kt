/*
 * Defines a suspending check of whether a photo file name is found.
 */
package taskphoto

interface TaskPhotoLookup {
    suspend fun findPhoto(photoFileName: String): Boolean
}
