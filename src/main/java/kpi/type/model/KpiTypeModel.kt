/*
 * Describes a KPI type with its unit, vendor and optional, nullable subtype list.
 */
package kpi.type.model

data class KpiTypeModel(
    val id: String,
    val name: String,
    val subType: List<SubTypeModel>? = emptyList(),
    val unitOfMeasure: String,
    val vendorId: String
)
