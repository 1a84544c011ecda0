/*
 * Uploads the photo with one ProfilePhotoApi call: the request's bdrId goes in as both of the
 * first two arguments, then the cached vendorId, then the request.
 */
package datasource.profile.remote

import app.taskhistory.dto.UpdatePhotoRequestDto
import auth.cache.AuthCache
import bdr.ProfilePhotoApi

internal class ProfilePhotoRemoteDataSource(
    private val api: ProfilePhotoApi,
    private val authCache: AuthCache
) : ProfilePhotoDataSource {

    override suspend fun updateProfilePhoto(request: UpdatePhotoRequestDto) {
        api.updateProfilePhoto(request.bdrId, request.bdrId, authCache.vendorId, request)
    }
}
