/*
 * Plain revenue row whose fields are all text, each defaulting to an empty string.
 */
package dashboard

data class RevenueModel(
    val category: String = "",
    val month: String = "",
    val currentPeriod: String = "",
    val lastYearPeriod: String = "",
    val lastYearRevenue: String = "",
    val currentMonthRevenue: String = ""
)
