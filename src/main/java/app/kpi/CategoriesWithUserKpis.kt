/*
 * Pairs one category with its list of KPI relation entities.
 */
package app.kpi

data class CategoriesWithUserKpis(val categoryEntity: CategoryEntity, val syviRelEntity: List<SyviRelEntity>)
