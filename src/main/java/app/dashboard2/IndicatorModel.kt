/*
 * Holds optional month and yesterday figures for one indicator.
 */
package app.dashboard2

data class IndicatorModel(
    val month: PeriodModel?,
    val yesterday: PeriodModel?
)
