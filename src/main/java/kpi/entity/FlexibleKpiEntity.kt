/*
 * Holds one KPI record as received. Its chart type is still a raw string, and its data payload is
 * a nested entity.
 */
package kpi.entity

data class FlexibleKpiEntity(
    val id: String,
    val documentId: String,
    val vendorAccountId: String,
    val vendorId: String,
    val chartType: String,
    val orderInAppScreen: Int,
    val title: String,
    val data: FlexibleKpiDataEntity,
    val updatedBy: String,
    val updatedAt: String
)
