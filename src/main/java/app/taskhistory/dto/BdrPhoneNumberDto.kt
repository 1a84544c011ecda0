package app.taskhistory.dto

import com.google.gson.annotations.SerializedName as c_2

data class BdrPhoneNumberDto(
    @field:c_2("bdrId") val bdrId: String,
    @field:c_2("phone") val phone: String
)
