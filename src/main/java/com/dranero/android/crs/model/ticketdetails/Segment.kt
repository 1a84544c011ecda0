/*
 * Holds one key with an untyped value, both read by Gson from matching JSON names.
 */
package com.dranero.android.crs.model.ticketdetails

import com.google.gson.annotations.SerializedName

data class Segment(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: Any
)
