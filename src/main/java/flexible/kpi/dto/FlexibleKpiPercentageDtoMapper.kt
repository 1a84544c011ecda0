/*
 * Copies a percentage DTO's label, value and positive flag into the model.
 */
package flexible.kpi.dto

import app.kpi.model.FlexibleKpiPercentageModel

/**
 * Maps FlexibleKpiPercentageDto to FlexibleKpiPercentageModel.
 */
fun FlexibleKpiPercentageDto.toModel(): FlexibleKpiPercentageModel {
    // All three DTO fields are non-null, so nothing here needs a default.
    return FlexibleKpiPercentageModel(
        label = label,
        value = value,
        positive = positive
    )
}
