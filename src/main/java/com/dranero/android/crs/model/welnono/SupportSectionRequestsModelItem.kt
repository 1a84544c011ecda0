/*
 * Holds two Gson-mapped flags saying whether support requests and new comments exist, each false
 * by default.
 */
package com.dranero.android.crs.model.welnono

import com.google.gson.annotations.SerializedName as JsonKey

data class SupportSectionRequestsModelItem(
    @JsonKey("hasRequests")
    val hasRequests: Boolean = false,
    @JsonKey("hasNewComments")
    val hasNewComments: Boolean = false
)
