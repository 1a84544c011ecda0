package com.dranero.android.crs.model.welnono.v2

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because any key may be missing from the JSON. segment is the only var.
 */
data class CategoryDTOV2(
    @SerializedName("id") val id: Long?,
    @SerializedName("label") val label: String?,
    @SerializedName("position") val position: Int?,
    @SerializedName("action") val action: String?,
    @SerializedName("zone") val zone: String?,
    @SerializedName("locale") val locale: String?,
    @SerializedName("segment") var segment: SegmentV2? = null,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("placeholder") val placeholder: String?,
    @SerializedName("showNewFlow") val showNewFlow: Boolean?,
    @SerializedName("requestType") val requestType: String?
)
