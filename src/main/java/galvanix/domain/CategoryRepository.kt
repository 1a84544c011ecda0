package galvanix.domain

import app.cart.model.ProductCategoryModel

/** The product categories an account can order from. */
interface CategoryRepository {
    suspend fun getAllByAccountId(token: String, accountId: String): Result<List<ProductCategoryModel>>
}
