/*
 * Holds one KPI's identifiers, raw chartType string, title, screen order, data payload and update
 * stamps.
 */
package flexible.kpi.dto

data class FlexibleKpiDto(
    val id: String,
    val documentId: String,
    val vendorAccountId: String,
    val vendorId: String,
    val chartType: String,
    val title: String,
    val orderInAppScreen: Int,
    val data: FlexibleKpiDataDto,
    val updatedBy: String,
    val updatedAt: String,
)
