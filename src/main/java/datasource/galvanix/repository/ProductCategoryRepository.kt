/*
 * Implements CategoryRepository by passing the token and account id straight to the remote
 * datasource and returning its category list result, failures included, without change.
 */
package datasource.galvanix.repository

import galvanix.domain.CategoryRepository
import app.cart.model.ProductCategoryModel
import app.remote.ServiceRemoteDatasource

class ProductCategoryRepository internal constructor(
    private val categoryRemoteDatasource: ServiceRemoteDatasource
): CategoryRepository {
    override suspend fun getAllByAccountId(
        token: String,
        accountId: String
    ): Result<List<ProductCategoryModel>> =
        categoryRemoteDatasource.getCategoriesByAccountId(token, accountId)
}
