package app.remote

import app.cart.model.ProductCategoryModel

/**
 * Declares a suspend lookup of product categories by user and place id.
 */
interface ServiceRemoteDatasource {
    suspend fun getCategoriesByAccountId(userId: String, placeId: String): Result<List<ProductCategoryModel>>
}
