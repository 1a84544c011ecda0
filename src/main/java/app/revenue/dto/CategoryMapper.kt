/*
 * Builds a category model from its own fields plus converted revenue entries; a null list becomes
 * an empty list.
 */
package app.revenue.dto

import revenue.CategoriesModel

fun CategoriesDto.toModel(list: List<RevenueGraphDto>?): CategoriesModel {
	val revenue = list?.map { it.toModel() } ?: emptyList()

	return CategoriesModel(order, id, name, revenue)
}
