/*
 * Labelled percentage value with a flag marking it as positive or not.
 */
package kpi.vertical

data class VerticalBarKpiPercentageModel(
    val label: String,
    val value: Double,
    val positive: Boolean,
)
