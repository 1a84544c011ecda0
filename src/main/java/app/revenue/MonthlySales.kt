/*
 * Holds one month's sales for a given year; previousSales is nullable and can be reassigned.
 */
package app.revenue

data class MonthlySales(
    val month: Int,
    var previousSales: Float?,
    val sales: Float,
    val year: Int
){
    override fun toString(): String {
        return "RevenueGraphEntity(month=$month, previousSales=$previousSales, sales=$sales, year=$year)"
    }
}
