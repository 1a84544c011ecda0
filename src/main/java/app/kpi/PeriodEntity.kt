/*
 * Holds nullable actual, target, trend and daily average target figures.
 */
package app.kpi

data class PeriodEntity(val actual: Double?, val target: Double?, val trend: Double?, val dailyAverageTarget: Double?)
