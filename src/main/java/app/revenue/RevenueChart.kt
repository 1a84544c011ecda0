/*
 * Holds an account's eligibility flag and its monthly revenue for each category.
 */
package app.revenue

data class RevenueChart(
    val accountId: String,
    val eligible: Boolean,
    val categories: List<CategoryRevenue>
) {
    override fun toString() = "RevenueChartEntity(accountId=$accountId, eligible=$eligible, categories=$categories)"
}
