/*
 * Describes one KPI with its category, name, unit and optional indicators.
 */
package app.kpi

data class SyviRelEntity(val kpiId: String, val category: String, val name: String, val unityOfMeasure: String, val indicators: IndicatorEntity?)
