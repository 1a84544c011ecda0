/*
 * Converts a category DTO to the domain Category, mapping segment only when present; zone, locale,
 * placeholder, showNewFlow and requestType are not copied.
 */
@file:JvmName("CategoryDTOV2Kt")

package com.dranero.android.crs.model.welnono.v2

import com.dranero.android.crs.model.welnono.Category

fun CategoryDTOV2.toDomain(): Category =
    Category(
        action = action,
        createdAt = createdAt,
        id = id,
        label = label,
        position = position,
        updatedAt = updatedAt,
        segment = segment?.toDomain()
    )
