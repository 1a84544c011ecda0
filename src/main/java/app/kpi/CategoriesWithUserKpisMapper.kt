/*
 * Converts category entities, with their KPI relations, into dashboard models field by field.
 */
package app.kpi

import app.dashboard2.CategoryModel
import app.dashboard2.CategoryWithUserKpisModel

fun CategoryEntity.toModel() = CategoryModel(this.id, this.name, this.order, this.chartType, this.pillarId)

fun CategoriesWithUserKpis.toModel(): CategoryWithUserKpisModel {
    val categoryModel = this.categoryEntity.toModel()
    // Relations keep their list order.
    return CategoryWithUserKpisModel(categoryModel, this.syviRelEntity.map { e -> e.toModel() })
}
