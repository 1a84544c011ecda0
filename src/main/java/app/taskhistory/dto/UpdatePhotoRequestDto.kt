package app.taskhistory.dto

import com.google.gson.annotations.SerializedName as c_2

/**
 * Fields are var, unlike BdrPhoneNumberDto, so values can change after construction.
 */
data class UpdatePhotoRequestDto(
    @field:c_2("bdrId") var bdrId: String,
    @field:c_2("photo") var photo: String,
    @field:c_2("photoContentType") var photoContentType: String
)
