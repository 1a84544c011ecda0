/*
 * Retrofit endpoint that updates a profile photo, sending the same bdr id both in the URL path and
 * as a bdrId header, plus a vendorId header.
 */
package bdr

import app.taskhistory.dto.UpdatePhotoRequestDto
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path

interface ProfilePhotoApi {

    @PATCH("v1/bees-force-bff-mobile/v2/notonsync/profilePhoto/{bdrId}")
    suspend fun updateProfilePhoto(
        @Path("bdrId") bdrId: String,
        @Header("bdrId") bdrIdHeader: String,
        @Header("vendorId") vendorId: String,
        @Body updatePhotoRequest: UpdatePhotoRequestDto
    )

}
