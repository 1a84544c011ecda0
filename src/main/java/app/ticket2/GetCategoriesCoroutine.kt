/*
 * Marks the category result as loading, fetches the category config and publishes the response. It
 * also stores the response's order for the preview card. When subcategories are present, it copies
 * them into a SubCategoryList and publishes that as a success.
 */
package app.ticket2

import com.dranero.android.crs.model.welnono.SubCategoryList
import maintenance.Resource
import maintenance.ResourceStatus
import timber.log.Timber

class GetCategoriesCoroutine(private val viewModel: WelnoNoNewTicketSharedViewModel) {
    suspend operator fun invoke() {
        viewModel.categoriesResult.value = Resource(ResourceStatus.LOADING, null, null)
        try {
            val response = viewModel.getCategoryUseCase.fetchConfig()
            val categoryFlow = response.data
            viewModel.categoriesResult.value = response
            viewModel.orderPreviewCard = categoryFlow?.order

            // When the list is null or empty, subCategoriesResult keeps its previous value.
            if(!categoryFlow?.subCategories.isNullOrEmpty()) {
                val subCategories = SubCategoryList().apply {
                    categoryFlow?.let { addAll(ArrayList(it.subCategories)) }
                }
                viewModel.subCategoriesResult.value = Resource(ResourceStatus.SUCCESS, subCategories, null)
            }

        } catch (t: Throwable) {
            Timber.e(t)
        }
    }
}
