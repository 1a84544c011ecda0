/*
 * Groups KPIs under one category name that every KPI receives when mapped.
 */
package data.dashboard

data class SyviRelWithCategoryDto(val category: String, val userKpis: List<SyviRelDto>)
