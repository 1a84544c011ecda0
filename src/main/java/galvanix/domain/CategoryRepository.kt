package galvanix.domain

import app.cart.model.ProductCategoryModel

interface CategoryRepository {
    suspend fun getAllByAccountId(token: String, accountId: String): Result<List<ProductCategoryModel>>
}
