/*
 * Converts a CategoriesModel to CategoryRevenue, mapping each graph point through
 * RevenueGraphModel.toEntity and keeping their order.
 */
package revenue

import app.revenue.CategoryRevenue

fun CategoriesModel.toEntity(): CategoryRevenue {
    return CategoryRevenue(
        order = order,
        id = id,
        name = name,
        revenueList = revenueList.map { it.toEntity() }
    )
}
