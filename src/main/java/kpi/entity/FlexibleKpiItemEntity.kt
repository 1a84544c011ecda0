/*
 * Describes one KPI item; every field is optional and defaults to null.
 */
package kpi.entity

data class FlexibleKpiItemEntity(
    val label: String? = null,
    val checked: Boolean? = null,
    val value: Double? = null,
    val text: String? = null
)
