/*
 * Holds one period's figures; a target counts as met only when it is positive and actual reaches
 * it.
 */
package app.dashboard2

data class PeriodModel(
    val actual: Double?,
    val target: Double?,
    val trend: Double?,
    val dailyAverageTarget: Double?
) {
    fun isTargetAccomplished() = target != null && actual != null && target > 0.0 && actual >= target
}
