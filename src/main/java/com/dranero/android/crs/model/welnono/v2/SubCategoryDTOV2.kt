/*
 * Describes one subcategory as received in JSON, with each field bound to the key in its
 * SerializedName. Every field except visible and isVendorSelector is nullable. Only segment is a
 * var, so it can be replaced after parsing.
 */
package com.dranero.android.crs.model.welnono.v2

import com.google.gson.annotations.SerializedName

/**
 * The mapping to SubCategory keeps only the ids, label, action, position, tagValue, timestamps and
 * segment. fieldId, visible, zone, locale, isVendorSelector and placeholder are dropped.
 */
data class SubCategoryDTOV2(
    @field:SerializedName("id")
    val id: Long?,
    @field:SerializedName("label")
    val label: String?,
    @field:SerializedName("action")
    val action: String?,
    @field:SerializedName("position")
    val position: Int?,
    @field:SerializedName("categoryId")
    val categoryId: Long?,
    @field:SerializedName("tagValue")
    val tagValue: String?,
    @field:SerializedName("fieldId")
    val fieldId: Long?,
    @field:SerializedName("visible")
    val visible: Boolean = true,
    @field:SerializedName("zone")
    val zone: String?,
    @field:SerializedName("locale")
    val locale: String?,
    @field:SerializedName("segment")
    var segment: SegmentV2? = null,
    @field:SerializedName("isVendorSelector")
    val isVendorSelector: Boolean = true,
    @field:SerializedName("createdAt")
    val createdAt: String?,
    @field:SerializedName("updatedAt")
    val updatedAt: String?,
    @field:SerializedName("placeholder")
    val placeholder: String?
)
