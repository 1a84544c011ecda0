/*
 * Holds a sub-type's name and unit of measure within a KPI type.
 */
package app.kpi.entity

data class SubTypeEntity(
    val name: String,
    val unitOfMeasure: String
)
