/*
 * Converts a CategoryFlowDTOV2 into a CategoryFlow, mapping each part to its domain form.
 */
@file:JvmName("CategoryFlowDTOV2Kt")

package com.dranero.android.crs.model.welnono.v2

import app.categoryflow.CategoryFlow

/**
 * A null order stays null, and the single category goes into a mutable list.
 */
fun CategoryFlowDTOV2.toDomain() = CategoryFlow(
    mutableListOf(category.toDomain()),
    subcategories.map { it.toDomain() },
    order?.toDomain()
)
