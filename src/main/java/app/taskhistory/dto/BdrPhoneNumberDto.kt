/*
 * Carries a bdrId and phone string under fixed Gson JSON keys.
 */
package app.taskhistory.dto

import com.google.gson.annotations.SerializedName

data class BdrPhoneNumberDto(
    @field:SerializedName("bdrId") val bdrId: String,
    @field:SerializedName("phone") val phone: String
)
