/*
 * Holds a category's identity, sort order, optional chart type and owning pillar.
 */
package app.kpi

data class CategoryEntity(val id: String, val name: String, val order: Int, val chartType: String?, val pillarId: String)
