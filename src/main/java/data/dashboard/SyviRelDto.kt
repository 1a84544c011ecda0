/*
 * Holds one KPI with optional indicators; its category comes from the enclosing group.
 */
package data.dashboard

data class SyviRelDto(
  val kpiId: String,
  val name: String,
  val unityOfMeasure: String,
  val indicators: IndicatorDto?
)
