/*
 * Starts the mapping chain, converting the chart and each nested category through
 * CategoriesModel.toEntity.
 */
package revenue

import app.revenue.RevenueChart

fun RevenueChartModel.toEntity(): RevenueChart {
    return RevenueChart(
        accountId = accountId,
        eligible = eligible,
        categories = categories.map { it.toEntity() }
    )
}
