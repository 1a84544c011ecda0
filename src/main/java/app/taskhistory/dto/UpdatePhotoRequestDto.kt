/*
 * Gson request body carrying a bdrId, photo data and its content type under fixed keys; all fields
 * are mutable.
 */
package app.taskhistory.dto

import com.google.gson.annotations.SerializedName

data class UpdatePhotoRequestDto(
    @field:SerializedName("bdrId") var bdrId: String,
    @field:SerializedName("photo") var photo: String,
    @field:SerializedName("photoContentType") var photoContentType: String
)
