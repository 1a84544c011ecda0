/*
 * Sales point for one month; previousSales may be null, while sales must always be present.
 */
package revenue

data class RevenueGraphModel(
    val month: Int,
    val previousSales: Float?,
    val sales: Float,
    val year: Int
)
