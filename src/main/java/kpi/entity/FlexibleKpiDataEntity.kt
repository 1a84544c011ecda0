/*
 * Carries a KPI chart's payload; every field may be null.
 */
package kpi.entity

data class FlexibleKpiDataEntity(
    val items: List<FlexibleKpiItemEntity>?,
    val percentages: List<FlexibleKpiPercentageEntity>? = null,
    val unitMeasurement: String? = null
)
