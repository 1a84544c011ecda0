/*
 * Converts a CategoryPocKpisModel into a CategoryMidaLin or a CategoryMidaLinEntity, mapping each
 * metadata item along the way.
 */
package dashboard

import kpi.CategoryMidaLinEntity

@Throws(IllegalArgumentException::class)
fun CategoryPocKpisModel.toCategoryMidaLin(): CategoryMidaLin {
    // The category's own id, not each item's kpiType, picks the NamedItem type of every item, so
    // an unknown category id throws.
    val categoryId = id
    return CategoryMidaLin(
        categoryId,
        name,
        order,
        metadata.map { it.toMidaLin(categoryId) },
    )
}

fun CategoryPocKpisModel.toEntity(): CategoryMidaLinEntity {
    return CategoryMidaLinEntity(
        id,
        name,
        order,
        metadata.map(MidaLinModel::toEntity),
    )
}
