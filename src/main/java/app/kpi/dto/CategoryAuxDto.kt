/*
 * Wraps one CategoryPocKpisDto; the response mapper unwraps it by reading its category field.
 */
package app.kpi.dto

data class CategoryAuxDto(
    val category: CategoryPocKpisDto
)
