/*
 * Converts a CategoryModel into a CategoryEntity, copying every field unchanged.
 */
package app.dashboard2

import app.kpi.CategoryEntity

fun CategoryModel.toEntity() = CategoryEntity(
    id = this.id,
    name = this.name,
    order = this.order,
    chartType = this.chartType,
    pillarId = this.pillarId
)
