/*
 * One row of a simple list KPI, pairing a label with its text.
 */
package app.kpi2

data class SimpleListKpiItemModel(
    val label: String,
    val text: String,
)
