/*
 * A category node whose optional child list may hold null entries.
 */
package app.cart.dto

data class ProductCategoryDto(
    val id: String,
    val name: String,
    val sortOrder: Int?,
    val categories: List<ProductCategoryDto?>?
)
