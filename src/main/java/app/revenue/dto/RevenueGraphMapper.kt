/*
 * Copies each field of a revenue point into its model unchanged.
 */
package app.revenue.dto

import revenue.RevenueGraphModel

fun RevenueGraphDto.toModel(): RevenueGraphModel =
		RevenueGraphModel(this.month, this.previousSales, this.sales, this.year)
