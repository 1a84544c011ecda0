/*
 * Gson-mapped vendor entry holding display text, identifiers, a tag value, a thumbnail link and
 * whether it has children.
 */
package com.dranero.android.crs.model.norrito

import com.google.gson.annotations.SerializedName

/**
 * Each property is filled from the JSON key of the same name.
 */
data class NorriToVendor(
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("vendorId")
    val vendorId: String,
    @SerializedName("fieldId")
    val fieldId: Long,
    @SerializedName("optionId")
    val optionId: Long,
    @SerializedName("tagValue")
    val tagValue: String,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String,
    @SerializedName("hasChildren")
    val hasChildren: Boolean
)
