/*
 * Groups optional indicator figures for the month and for yesterday.
 */
package app.kpi

data class IndicatorEntity(val month: PeriodEntity?, val yesterday: PeriodEntity?)
