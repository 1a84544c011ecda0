/*
 * Converts a KPI category entity to the dashboard model, mapping each entry.
 */
package kpi

import dashboard.CategoryPocKpisModel

fun CategoryMidaLinEntity.toModel() = CategoryPocKpisModel(
        id = id,
        name = name,
        order = order,
        metadata = metadata.map { it.toModel() }
    )
