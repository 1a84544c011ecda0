/*
 * Wraps the vendor list that a JSON response carries under its "content" key.
 */
package com.dranero.android.crs.model.norrito

import com.google.gson.annotations.SerializedName

data class Vendors(
    @SerializedName("content")
    val norriToVendors: List<NorriToVendor>
)
