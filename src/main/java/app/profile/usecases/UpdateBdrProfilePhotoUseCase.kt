/*
 * Declares a suspending update of a BDR's profile photo for a store.
 */
package app.profile.usecases

interface UpdateBdrProfilePhotoUseCase {
    suspend fun updateProfilePhoto(
        bdrId: String,
        storeId: String,
        photo: String
    )
}
