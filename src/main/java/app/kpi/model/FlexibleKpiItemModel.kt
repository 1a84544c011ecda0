/*
 * One KPI item; its label, checked flag, value and text all default to null.
 */
package app.kpi.model

data class FlexibleKpiItemModel(
    val label: String? = null,
    val checked: Boolean? = null,
    val value: Double? = null,
    val text: String? = null
)
