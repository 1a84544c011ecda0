/*
 * Holds two read-only lists, bar items and percentage entries, together.
 */
package kpi.vertical

data class VerticalBarKpiDataModel(
    val items: List<VerticalBarKpiItemModel>,
    val percentages: List<VerticalBarKpiPercentageModel>,
)
