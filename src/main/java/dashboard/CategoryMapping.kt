/*
 * Converts a category response either into domain items or into a storage entity keyed by account
 * id.
 */
package dashboard

import kpi.ResponseCategoryMidaLinEntity

/**
 * Declared to throw IllegalArgumentException; results keep the order of categories, and an empty
 * list gives an empty result.
 */
@Throws(IllegalArgumentException::class)
fun CategoryMidaLinResponse.toCategoryMidaLinList(): List<CategoryMidaLin> {
    return categories.map { it.toCategoryMidaLin() }
}

fun CategoryMidaLinResponse.toEntity(): ResponseCategoryMidaLinEntity {
    return ResponseCategoryMidaLinEntity(
        accountId = accountId,
        categories = categories.map { it.toEntity() }
    )
}
