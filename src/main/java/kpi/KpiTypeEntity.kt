/*
 * Holds a KPI type identifier, its display name and its ordering key.
 */
package kpi

data class KpiTypeEntity(
    val id: String,
    val name: String,
    val order: String

)
