/*
 * Names a KPI subtype together with its own unit of measure.
 */
package kpi.type.model

data class SubTypeModel(
    val name: String,
    val unitOfMeasure: String
)
