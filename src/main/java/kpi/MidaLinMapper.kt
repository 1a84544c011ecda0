/*
 * Converts a KPI entry to the dashboard model. The nested KPI type is mapped, and the nullable
 * figures are copied unchanged, nulls included.
 */
package kpi

import dashboard.MidaLinModel

fun MidaLinEntity.toModel() = MidaLinModel(
        kpiType = kpiType.toModel(),
        monthKpiValue = monthKpiValue,
        percentageMonthToPreviousMonth = percentageMonthToPreviousMonth,
        percentageMonthToMonthOfThePreviousYear = percentageMonthToMonthOfThePreviousYear,
        percentageTargetToMonth = percentageTargetToMonth
    )
