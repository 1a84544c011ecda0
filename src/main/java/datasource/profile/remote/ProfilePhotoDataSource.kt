package datasource.profile.remote

import app.taskhistory.dto.UpdatePhotoRequestDto

/**
 * Uploads the profile photo through the BFF, outside of sync.
 */
interface ProfilePhotoDataSource {
    suspend fun updateProfilePhoto(request: UpdatePhotoRequestDto)
}
