/*
 * Copies a RevenueGraphModel field by field into MonthlySales; a null previousSales passes through
 * unchanged.
 */
package revenue

import app.revenue.MonthlySales

fun RevenueGraphModel.toEntity(): MonthlySales {
    return MonthlySales(
        month = month,
        previousSales = previousSales,
        sales = sales,
        year = year
    )
}
