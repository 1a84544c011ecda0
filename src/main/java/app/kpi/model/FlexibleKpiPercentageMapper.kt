/*
 * Copies a percentage model into its stored entity or into its vertical bar display counterpart.
 * Label, value and positive carry over unchanged in both.
 */
package app.kpi.model

import kpi.entity.FlexibleKpiPercentageEntity
import kpi.vertical.VerticalBarKpiPercentageModel

fun FlexibleKpiPercentageModel.toEntity(): FlexibleKpiPercentageEntity {
    return FlexibleKpiPercentageEntity(
        label = this.label,
        value = this.value,
        positive = this.positive
    )
}


fun FlexibleKpiPercentageModel.toVerticalBarKpiParcentageModel(): VerticalBarKpiPercentageModel {
    return VerticalBarKpiPercentageModel(
        label = this.label,
        value = this.value,
        positive = this.positive
    )
}
