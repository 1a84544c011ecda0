/*
 * Converts one metric row into the dashboard MidaLinModel, converting the nested KPI type as well.
 */
package app.kpi.dto

import dashboard.MidaLinModel

fun MidaLinDto.toModel(): MidaLinModel{
    // Null values pass through unchanged, so a missing percentage stays null in the model.
    return MidaLinModel(
        kpiType = kpiType.toModel(),
        monthKpiValue = monthKpiValue,
        percentageMonthToPreviousMonth = percentageMonthToPreviousMonth,
        percentageMonthToMonthOfThePreviousYear = percentageMonthToMonthOfThePreviousYear,
        percentageTargetToMonth = percentageTargetToMonth
    )
}
