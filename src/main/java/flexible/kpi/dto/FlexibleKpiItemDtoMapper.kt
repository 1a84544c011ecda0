/*
 * Copies each field of an item DTO unchanged into the item model.
 */
package flexible.kpi.dto

import app.kpi.model.FlexibleKpiItemModel

/**
 * Maps FlexibleKpiItemDto to FlexibleKpiItemModel.
 */
fun FlexibleKpiItemDto.toModel(): FlexibleKpiItemModel {
    // Null fields pass through as null; no defaults are filled in.
    return FlexibleKpiItemModel(
        label = label,
        checked = checked,
        value = value,
        text = text
    )
}
