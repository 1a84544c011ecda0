/*
 * Converts a KPI data entity to its model by mapping items and percentages element by element, and
 * copies the unit as is. A null list stays null rather than becoming empty.
 */
package kpi.entity

import app.kpi.model.FlexibleKpiDataModel

internal fun FlexibleKpiDataEntity.toModel(): FlexibleKpiDataModel =
    FlexibleKpiDataModel(
        items = items?.map(FlexibleKpiItemEntity::toModel),
        percentages = percentages?.map(FlexibleKpiPercentageEntity::toModel),
        unitMeasurement = unitMeasurement
    )
