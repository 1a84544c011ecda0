package com.dranero.android.crs.model.welnono.v2

import com.dranero.android.crs.model.welnono.OptionModelItem

import com.google.gson.annotations.SerializedName

data class OptionModelItemDTOV2(
    @SerializedName("default")
    val default: Boolean?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("tagValue")
    val tagValue: String?,
    @SerializedName("hasChildren")
    val hasChildren: Boolean,
    @SerializedName("segment")
    val segment: SegmentV2?
) {
    /**
     * A null segment stays null instead of being converted.
     */
    fun toDomain(): OptionModelItem {
        return OptionModelItem(
            default = default,
            id = id,
            label = label,
            value = value,
            tagValue = tagValue,
            hasChildren = hasChildren,
            segment = segment?.toDomain()
        )
    }
}
