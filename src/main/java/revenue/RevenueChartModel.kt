/*
 * Revenue chart for one account: an eligibility flag plus its categories.
 */
package revenue

data class RevenueChartModel(
    val accountId: String,
    val eligible: Boolean,
    val categories: List<CategoriesModel>
)
