/*
 * Copies each nullable period figure unchanged into a dashboard period model.
 */
package app.kpi

import app.dashboard2.PeriodModel

fun PeriodEntity.toModel() = PeriodModel(this.actual, this.target, this.trend, this.dailyAverageTarget)
