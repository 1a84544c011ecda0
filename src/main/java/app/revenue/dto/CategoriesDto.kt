/*
 * One revenue category, holding its order, its name and an id that keys its revenue entries.
 */
package app.revenue.dto

data class CategoriesDto(
		val order: Int,
		val id: String,
		val name: String
)
