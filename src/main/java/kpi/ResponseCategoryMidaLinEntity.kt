/*
 * Holds an account's KPI categories as received from a response.
 */
package kpi

data class ResponseCategoryMidaLinEntity(
    val accountId: String,
    val categories: List<CategoryMidaLinEntity>
)
