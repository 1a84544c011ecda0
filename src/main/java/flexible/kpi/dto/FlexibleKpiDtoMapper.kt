package flexible.kpi.dto

import app.dashboard.DisplayType
import app.kpi.model.FlexibleKpiModel

/**
 * Maps FlexibleKpiDto to FlexibleKpiModel.
 * DisplayType is resolved by matching chartType against the enum names, falling back to UNKNOWN.
 */
fun FlexibleKpiDto.toModel(): FlexibleKpiModel {
    // The match is exact and case-sensitive. An unmatched chartType becomes UNKNOWN instead of
    // throwing, as DisplayType.valueOf would.
    val resolvedDisplayType = DisplayType.values()
        .find { it.name.contentEquals(chartType) } ?: DisplayType.UNKNOWN
    
    return FlexibleKpiModel(
        id = id,
        documentId = documentId,
        vendorAccountId = vendorAccountId,
        vendorId = vendorId,
        chartType = resolvedDisplayType,
        title = title,
        orderInAppScreen = orderInAppScreen,
        data = data.toModel(),
        updatedBy = updatedBy,
        updatedAt = updatedAt
    )
}
