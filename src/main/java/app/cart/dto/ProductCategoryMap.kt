/*
 * Converts a category and its whole subtree to models recursively.
 */
package app.cart.dto

import app.cart.model.ProductCategoryModel

fun ProductCategoryDto.toModel(): ProductCategoryModel {
    return ProductCategoryModel(
        id = id,
        name = name,
        sortOrder = sortOrder,
        categories = categories?.mapNotNull{ it?.toModel() } ?: listOf()
    )
}
