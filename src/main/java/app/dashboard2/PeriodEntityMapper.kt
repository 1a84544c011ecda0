/*
 * Converts a PeriodModel into a PeriodEntity, copying all four values.
 */
package app.dashboard2

import app.kpi.PeriodEntity

fun PeriodModel.toEntity() = PeriodEntity(
    actual = this.actual,
    target = this.target,
    trend = this.trend,
    dailyAverageTarget = this.dailyAverageTarget
)
