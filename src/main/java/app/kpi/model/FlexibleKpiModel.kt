/*
 * A flexible KPI record as read, with the chart type as an enum and updatedAt kept as an unparsed
 * string.
 */
package app.kpi.model

import app.dashboard.DisplayType

data class FlexibleKpiModel(
    val id: String,
    val documentId: String,
    val vendorAccountId: String,
    val vendorId: String,
    val chartType: DisplayType,
    val title: String,
    val orderInAppScreen: Int,
    val data: FlexibleKpiDataModel,
    val updatedBy: String,
    val updatedAt: String
)
