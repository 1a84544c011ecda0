/*
 * Holds one KPI type's monthly value and its percentage comparisons, any of which may be null.
 */
package kpi

data class MidaLinEntity(
    val kpiType: KpiTypeEntity,
    val monthKpiValue: Float?,
    val percentageMonthToPreviousMonth: Float?,
    val percentageMonthToMonthOfThePreviousYear: Float?,
    val percentageTargetToMonth: Float?
)
