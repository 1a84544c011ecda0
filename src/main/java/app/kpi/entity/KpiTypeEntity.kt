/*
 * Holds a KPI type with its unit of measure, vendor id and optional sub-types, which default to an
 * empty list.
 */
package app.kpi.entity

data class KpiTypeEntity(
    val id: String,
    val name: String,
    val subType: List<SubTypeEntity>?=listOf(),
    val unitOfMeasure: String,
    val vendorId: String
)
