package com.dranero.android.crs.model

import com.google.gson.annotations.SerializedName

/** The token that signs the user in to the support chat. */
data class ZendeskJWT(
    @SerializedName("jwt") val jwtToken: String
)
