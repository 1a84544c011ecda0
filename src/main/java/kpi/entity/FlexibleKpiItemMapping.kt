/*
 * Copies an item entity into its model field for field, keeping nulls as they are.
 */
package kpi.entity

import app.kpi.model.FlexibleKpiItemModel

internal fun FlexibleKpiItemEntity.toModel(): FlexibleKpiItemModel =
    FlexibleKpiItemModel(
        label = label,
        checked = checked,
        value = value,
        text = text
    )
