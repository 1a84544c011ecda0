/*
 * Groups one category's monthly sales under its id, name and order value.
 */
package app.revenue

data class CategoryRevenue(
    val order: Int,
    val id: String,
    val name: String,
    val revenueList: List<MonthlySales>
) {
    override fun toString() = "CategoriesEntity(order=$order, id=$id, name=$name, revenueList=$revenueList)"
}
