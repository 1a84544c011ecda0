/*
 * Holds the ordered rows of label and text pairs for a simple list KPI.
 */
package app.kpi2

data class SimpleListKpiDataModel(
    val items: List<SimpleListKpiItemModel>,
)
