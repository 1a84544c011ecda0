/*
 * Holds one labelled percentage value and its positive flag; every field is required.
 */
package flexible.kpi.dto

data class FlexibleKpiPercentageDto(
    val label: String,
    val value: Double,
    val positive: Boolean,
)
