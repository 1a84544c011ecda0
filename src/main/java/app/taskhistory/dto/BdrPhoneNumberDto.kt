package app.taskhistory.dto

import n30.c_2

data class BdrPhoneNumberDto(
    @field:c_2("bdrId") val bdrId: String,
    @field:c_2("phone") val phone: String
)
