/*
 * Builds the dashboard response by unwrapping each entry's category and converting it, keeping the
 * list order.
 */
package app.kpi.dto

import dashboard.CategoryMidaLinResponse

fun ResponseCategoryMidaLinDto.toModel(): CategoryMidaLinResponse{

    return CategoryMidaLinResponse(
        accountId = accountId,
        categories = categories.map { it.category.toModel() }
    )

}
