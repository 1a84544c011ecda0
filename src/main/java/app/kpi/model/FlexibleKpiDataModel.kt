/*
 * Holds a KPI's nullable item list, optional percentages and optional unit measurement.
 */
package app.kpi.model

data class FlexibleKpiDataModel(
    val items: List<FlexibleKpiItemModel>?,
    val percentages: List<FlexibleKpiPercentageModel>? = null,
    val unitMeasurement: String? = null
)
