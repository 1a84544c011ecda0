/*
 * Converts a category DTO into the dashboard CategoryPocKpisModel, converting each metadata row in
 * list order.
 */
package app.kpi.dto

import dashboard.CategoryPocKpisModel

fun CategoryPocKpisDto.toModel(): CategoryPocKpisModel{

    return  CategoryPocKpisModel(
        id = id,
        name = name,
        order = order,
        metadata = metadata.map { it.toModel() }
    )

}
