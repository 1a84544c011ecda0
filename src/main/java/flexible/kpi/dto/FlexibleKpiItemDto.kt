/*
 * Holds one KPI item; every field is optional and defaults to null.
 */
package flexible.kpi.dto

data class FlexibleKpiItemDto(
    val label: String? = null,
    val checked: Boolean? = null,
    val value: Double? = null,
    val text: String? = null,
)
