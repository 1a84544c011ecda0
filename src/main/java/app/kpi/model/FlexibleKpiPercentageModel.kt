/*
 * One labelled percentage value, with a flag marking it positive.
 */
package app.kpi.model

data class FlexibleKpiPercentageModel(
    val label: String,
    val value: Double,
    val positive: Boolean
)
