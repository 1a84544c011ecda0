/*
 * Holds one period's nullable figures, and mapping passes those nulls through unchanged.
 */
package data.dashboard

data class PeriodDto(
  val actual: Double?,
  val target: Double?,
  val trend: Double?,
  val dailyAverageTarget: Double?
)
