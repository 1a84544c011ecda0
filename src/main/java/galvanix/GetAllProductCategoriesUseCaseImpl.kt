/*
 * Delegates to CategoryRepository.getAllByAccountId, passing merchantId as token and division as
 * accountId, and returns its Result unchanged.
 */
package galvanix

import galvanix.domain.CategoryRepository
import app.cart.model.ProductCategoryModel

class GetAllProductCategoriesUseCaseImpl(
    private val categoryRepository: CategoryRepository,
) : GetAllProductCategoriesUseCase {
    override suspend operator fun invoke(
        merchantId: String,
        division: String,
    ): Result<List<ProductCategoryModel>> {
        return categoryRepository
            .getAllByAccountId(
                token = merchantId,
                accountId = division,
            )
    }
}
