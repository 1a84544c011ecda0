/*
 * A revenue category with its display order and its monthly sales points.
 */
package revenue

data class CategoriesModel(
    val order: Int,
    val id: String,
    val name: String,
    val revenueList: List<RevenueGraphModel>
)
