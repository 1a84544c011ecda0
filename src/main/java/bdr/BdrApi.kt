/*
 * Retrofit endpoints for the bdr: two PATCH calls send a phone number or a photo request as the
 * body and return nothing, and one GET fetches the grouped task history.
 */
package bdr

import app.taskhistory.dto.BdrPhoneNumberDto
import app.taskhistory.dto.BdrTaskHistoryGroupDto
import app.taskhistory.dto.UpdatePhotoRequestDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface BdrApi {

    @PATCH("v1/notifications-service/bdrs/phone")
    suspend fun updateBdrPhoneNumber(
        @Body bdrPhoneNumberDto: BdrPhoneNumberDto
    )

    /**
     * The {bdrId} path segment is filled from the bdrId argument.
     */
    @PATCH("v1/userclientcatalog-service/user-accounts/{bdrId}")
    suspend fun updateUserProfilePhoto(
        @Path("bdrId") bdrId: String,
        @Body updatePhotoRequestDto: UpdatePhotoRequestDto
    )

    @GET("v1/tasks-bff/tasks/history/group")
    suspend fun getTaskHistoryGroup(): BdrTaskHistoryGroupDto
}
