package com.dranero.android.crs.model.welnono.v2

import com.dranero.android.crs.model.welnono.OptionModelItem

import com.google.gson.annotations.SerializedName as c_2

data class OptionModelItemDTOV2(
    @c_2("default")
    val default: Boolean?,
    @c_2("id")
    val id: Long?,
    @c_2("label")
    val label: String?,
    @c_2("value")
    val value: String?,
    @c_2("tagValue")
    val tagValue: String?,
    @c_2("hasChildren")
    val hasChildren: Boolean,
    @c_2("segment")
    val segment: SegmentV2?
) {
    /**
     * Copies every field unchanged except segment, which is converted only when present; a null
     * segment stays null in the domain item.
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
