/*
 * Holds one KPI's payload: optional items, optional percentages and a unit label.
 */
package flexible.kpi.dto

data class FlexibleKpiDataDto(
    val items: List<FlexibleKpiItemDto>?,
    val percentages: List<FlexibleKpiPercentageDto>? = null,
    val unitMeasurement: String? = null,
)
