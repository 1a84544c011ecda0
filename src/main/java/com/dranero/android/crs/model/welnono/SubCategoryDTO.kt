/*
 * Turns a sub-category read under snake_case JSON keys into the domain SubCategory, carrying every
 * value across unchanged.
 */
package com.dranero.android.crs.model.welnono

import com.google.gson.annotations.SerializedName

/**
 * A sub-category as the first support API sends it, with snake_case keys.
 */
data class SubCategoryDTO(
    @SerializedName("id") val id: Long?,
    @SerializedName("label") val label: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("position") val position: Int?,
    @SerializedName("category_id") val categoryId: Long?,
    @SerializedName("tag_value") val tagValue: String?,
    @SerializedName("segment") val segment: Segment?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("updated_at") val updatedAt: String?
) {
    /**
     * SubCategory takes its values by position in a different order from the one this class
     * declares, so the argument order here must follow SubCategory's constructor, not this
     * class's.
     */
    fun toDomain() = SubCategory(action, categoryId, createdAt, id, label, position, tagValue, updatedAt, segment)
}
