/*
 * Holds a pillar's id, display name and sort order.
 */
package app.kpi

data class PillarEntity(val id: String, val name: String, val order: Int)
