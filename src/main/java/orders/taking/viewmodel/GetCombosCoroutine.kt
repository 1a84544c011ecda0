/*
 * Loads a page of combos into combosState, posting Loading first and then the mapped result. If
 * the user already has selected items, each returned combo's initialCount is preset from the
 * matching selection.
 */
package orders.taking.viewmodel

import errors.ErrorType
import app.galvanix.state.LoadState

internal class GetCombosCoroutine(
    private val viewModel: GalvaNixItemListViewModel,
    private val accountId: String,
    private val productId: String,
    private val quantity: Int?,
) {

    suspend fun run() {

        viewModel.combosState.postValue(LoadState.Loading)

        var result = viewModel.getCombosUseCase.queryItemsPage(
            accountId,
            productId,
            quantity,
        )

        // A failure posts GENERIC to errorState, yet the failed result still reaches combosState
        // through mapItems.
        if (result.isFailure) {
            viewModel.errorState.postValue(ErrorType.GENERIC)
        }

        when {
            viewModel.selectedItems.isNotEmpty() && !result.isFailure -> {

                // Items are matched by platformId, and the first matching selection wins. For
                // example, selected A with quantity 3 and page items A and B give A an
                // initialCount of 3 and leave B unchanged.
                val page = result.getOrThrow()

                val items = page.items
                    .map { item ->
                        viewModel.selectedItems.firstOrNull { it.platformId == item.platformId }
                            ?.let { item.copy(initialCount = it.quantity) }
                            ?: item
                    }
                result = Result.success(page.copy(items = items))
            }
        }

        viewModel.combosState.postValue(viewModel.mapItems(result))
    }
}
