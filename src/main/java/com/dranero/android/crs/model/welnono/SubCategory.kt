/*
 * A support ticket sub-category, tied to its category by categoryId, with every field nullable.
 */
package com.dranero.android.crs.model.welnono

data class SubCategory(
    val action: String?,
    val categoryId: Long?,
    val createdAt: String?,
    val id: Long?,
    val label: String?,
    val position: Int?,
    val tagValue: String?,
    val updatedAt: String?,
    val segment: Segment?
)

class SubCategoryList : ArrayList<SubCategory>()
