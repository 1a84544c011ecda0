/*
 * One monthly revenue point, with current sales, optional earlier sales and the year.
 */
package app.revenue.dto

data class RevenueGraphDto(
		val month: Int,
		val previousSales: Float?,
		val sales: Float,
		val year: Int
)
