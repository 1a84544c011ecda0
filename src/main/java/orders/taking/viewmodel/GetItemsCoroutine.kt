/*
 * Fetches items by category, account, search term and execution time. Loading is posted to
 * itemsState first, then the mapped result. A failure also posts GENERIC to errorState but still
 * reaches itemsState.
 */
package orders.taking.viewmodel

import errors.ErrorType
import app.galvanix.state.LoadState

internal class GetItemsCoroutine(
    private val viewModel: GalvaNixItemListViewModel,
    private val accountId: String,
    private val categoryId: String,
    private val searchTerm: String,
    private val executionTime: Int?,
) {

    suspend fun run() {

        viewModel.itemsState.postValue(LoadState.Loading)

        val result = viewModel.getItemsByCategoryUseCase.getItemsByCategoryAndAccountId(
            accountId,
            categoryId,
            searchTerm,
            executionTime,
        )

        if (result.isFailure) {
            viewModel.errorState.postValue(ErrorType.GENERIC)
        }

        viewModel.itemsState.postValue(viewModel.mapItems(result))
    }
}
