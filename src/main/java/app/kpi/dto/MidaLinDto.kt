/*
 * Carries one KPI type's monthly value and three percentage comparisons, every number nullable.
 */
package app.kpi.dto

data class MidaLinDto(
    val kpiType: KpiTypeDto,
    val monthKpiValue: Float?,
    val percentageMonthToPreviousMonth: Float?,
    val percentageMonthToMonthOfThePreviousYear: Float?,
    val percentageTargetToMonth: Float?
)
