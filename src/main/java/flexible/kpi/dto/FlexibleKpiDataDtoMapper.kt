/*
 * Converts a KPI data DTO into its model, field by field.
 */
package flexible.kpi.dto

import app.kpi.model.FlexibleKpiDataModel

/**
 * Maps FlexibleKpiDataDto to FlexibleKpiDataModel.
 */
fun FlexibleKpiDataDto.toModel(): FlexibleKpiDataModel {
    // Null item or percentage lists stay null rather than becoming empty; each element goes
    // through its own toModel.
    return FlexibleKpiDataModel(
        items = items?.map { it.toModel() },
        percentages = percentages?.map { it.toModel() },
        unitMeasurement = unitMeasurement
    )
}
