/*
 * Builds the domain SubCategory from a subcategory DTO using named arguments, copying values
 * unchanged; a null segment stays null.
 */
package com.dranero.android.crs.model.welnono.v2

import com.dranero.android.crs.model.welnono.SubCategory

fun SubCategoryDTOV2.toDomain() =
    SubCategory(
        action = action,
        categoryId = categoryId,
        createdAt = createdAt,
        id = id,
        label = label,
        position = position,
        tagValue = tagValue,
        updatedAt = updatedAt,
        segment = segment?.toDomain()
    )
