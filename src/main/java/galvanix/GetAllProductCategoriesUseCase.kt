/*
 * Contract for loading all product categories for a merchant and division as a Result.
 */
package galvanix

import app.cart.model.ProductCategoryModel

interface GetAllProductCategoriesUseCase {
    suspend operator fun invoke(
        merchantId: String,
        division: String,
    ): Result<List<ProductCategoryModel>>
}
