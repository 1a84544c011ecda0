/*
 * Sets subcategories to loading, then replaces that with the use case's result for the selected
 * category.
 */
package app.ticket2

import maintenance.Resource
import maintenance.ResourceStatus
import timber.log.Timber

class GetSubCategoriesCoroutine(private val viewModel: WelnoNoNewTicketSharedViewModel) {
    suspend operator fun invoke() {
        viewModel.subCategoriesResult.value = Resource(ResourceStatus.LOADING, null, null)
        try {
            viewModel.subCategoriesResult.value =
                viewModel.selectedCategoryId.value?.let {
                    viewModel.getSubCategoriesUseCase.fetch(
                        it
                    )
                }
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }
}
