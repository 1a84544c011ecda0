/*
 * Holds two status strings for a comment's integration; each is empty when its key is absent.
 */
package com.dranero.android.crs.model.publiccomments.v2

import com.google.gson.annotations.SerializedName

data class IntegrationStatus(
    @SerializedName("externalStatus") val externalStatus : String = "",
    @SerializedName("msStatus"      ) val msStatus       : String = ""
)
