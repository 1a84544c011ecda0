package com.dranero.android.crs.model.welnono.v2

import com.google.gson.annotations.SerializedName as c_2

/**
 * visible and isVendorSelector default to true when omitted. segment defaults to null.
 */
data class SubCategoryDTOV2(
    @field:c_2("id")
    val id: Long?,
    @field:c_2("label")
    val label: String?,
    @field:c_2("action")
    val action: String?,
    @field:c_2("position")
    val position: Int?,
    @field:c_2("categoryId")
    val categoryId: Long?,
    @field:c_2("tagValue")
    val tagValue: String?,
    @field:c_2("fieldId")
    val fieldId: Long?,
    @field:c_2("visible")
    val visible: Boolean = true,
    @field:c_2("zone")
    val zone: String?,
    @field:c_2("locale")
    val locale: String?,
    @field:c_2("segment")
    var segment: SegmentV2? = null,
    @field:c_2("isVendorSelector")
    val isVendorSelector: Boolean = true,
    @field:c_2("createdAt")
    val createdAt: String?,
    @field:c_2("updatedAt")
    val updatedAt: String?,
    @field:c_2("placeholder")
    val placeholder: String?
)
