/*
 * Suspending contract that refreshes the profile photo for a given bdrId.
 */
package app.sync5

interface ProfilePhotoRefresher {

	suspend fun refreshProfilePhoto(bdrId: String)
}
