/*
 * Immutable value for one bar: a number with bottom and top labels.
 */
package kpi.vertical

data class VerticalBarKpiItemModel(
    val value: Double,
    val bottomLabel: String,
    val topLabel: String,
)
