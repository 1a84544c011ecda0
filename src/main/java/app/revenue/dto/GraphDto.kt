/*
 * Revenue graph settings, holding the list of revenue categories.
 */
package app.revenue.dto

data class GraphDto(
		val categories: List<CategoriesDto>
)
