/*
 * Holds a KPI type's id, name and order key, kept as a String.
 */
package app.kpi.dto

data class KpiTypeDto(
    val id: String,
    val name: String,
    val order: String,
)
