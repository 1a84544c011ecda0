/*
 * Converts a KPI entity to its model by copying the scalar fields and handing the nested data to
 * its own mapper.
 */
package kpi.entity

import app.dashboard.DisplayType
import app.kpi.model.FlexibleKpiModel

/**
 * DisplayType.valueOf needs chartType to match a constant name exactly, including case. Any other
 * string throws IllegalArgumentException and aborts this mapping.
 */
internal fun FlexibleKpiEntity.toModel(): FlexibleKpiModel =
    FlexibleKpiModel(
        documentId = documentId,
        id = id,
        vendorAccountId = vendorAccountId,
        vendorId = vendorId,
        chartType = DisplayType.valueOf(chartType),
        title = title,
        orderInAppScreen = orderInAppScreen,
        data = data.toModel(),
        updatedBy = updatedBy,
        updatedAt = updatedAt
    )
