/*
 * Groups a category with its subcategories and an optional order.
 */
package com.dranero.android.crs.model.welnono.v2

data class CategoryFlowDTOV2(
    val category: CategoryDTOV2,
    val subcategories : List<SubCategoryDTOV2>,
    val order : OrderDTOV2?,
)
