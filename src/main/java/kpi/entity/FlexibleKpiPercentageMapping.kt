/*
 * Maps a percentage entity positionally; argument order must match the model constructor.
 */
package kpi.entity

import app.kpi.model.FlexibleKpiPercentageModel

internal fun FlexibleKpiPercentageEntity.toModel(): FlexibleKpiPercentageModel =
    FlexibleKpiPercentageModel(label, value, positive)
