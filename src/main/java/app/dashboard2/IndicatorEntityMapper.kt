/*
 * Converts an IndicatorModel to an entity, leaving any absent period null.
 */
package app.dashboard2

import app.kpi.IndicatorEntity

fun IndicatorModel.toEntity() = IndicatorEntity(
    month = this.month?.toEntity(),
    yesterday = this.yesterday?.toEntity()
)
