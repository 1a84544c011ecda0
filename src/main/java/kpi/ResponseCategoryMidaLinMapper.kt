/*
 * Converts a category response to the dashboard model, mapping every category.
 */
package kpi

import dashboard.CategoryMidaLinResponse

fun ResponseCategoryMidaLinEntity.toModel() = CategoryMidaLinResponse(
        accountId = accountId,
        categories = categories.map { it.toModel() }
    )
