/*
 * Fetches promotions into the same itemsState that GetItemsCoroutine writes, so whichever post
 * lands last is what observers see. Loading is posted first, and a failure also posts GENERIC to
 * errorState.
 */
package orders.taking.viewmodel

import errors.ErrorType
import app.galvanix.state.LoadState

internal class GetPromotionsCoroutine(
    private val viewModel: GalvaNixItemListViewModel,
    private val accountId: String,
    private val categoryId: String,
    private val executionTime: Int?,
) {

    suspend fun run() {

        viewModel.itemsState.postValue(LoadState.Loading)

        val result = viewModel.getPromotionsUseCase.getPromotionsByAccountId(
            accountId,
            categoryId,
            executionTime,
        )

        if (result.isFailure) {
            viewModel.errorState.postValue(ErrorType.GENERIC)
        }

        viewModel.itemsState.postValue(viewModel.mapItems(result))
    }
}
