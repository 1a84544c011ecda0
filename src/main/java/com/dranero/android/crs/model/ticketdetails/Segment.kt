package com.dranero.android.crs.model.ticketdetails

import com.google.gson.annotations.SerializedName as c_2

/**
 * The value is typed Any, so readers must check its runtime type before using it.
 */
data class Segment(
    @c_2("key")
    val key: String,
    @c_2("value")
    val value: Any
)
