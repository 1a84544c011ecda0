package app.ui.callbacks2

import app.cart.model.ItemModel
import app.cart.model.PaginationResult
import app.galvanix.state.LoadState
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment
import kotlin.jvm.internal.Lambda

/**
 * Fills the product list from the page held in itemsState.
 */
class ItemListUpdater(
    val itemListFragment: GalvaNixItemListFragment,
    val itemsState: LoadState.Loaded<PaginationResult<ItemModel>>
) : Lambda<Unit>(1), (List<ItemModel>) -> Unit {
    override fun invoke(items: List<ItemModel>) {
        val allItems = itemsState.result.items
        val fragment = itemListFragment
        // The first result replaces the list and clears the loading flag.
        if (fragment.isLoading) {
            val adapter = fragment.productsAdapter
            adapter.submitList(allItems)
            fragment.isLoading = false
        } else {
            // Combine the received items with the ones already shown
            val adapter = fragment.productsAdapter
            val currentList = adapter.currentList
            // Later pages follow the shown items, e.g. [C, D] with [A, B] shown gives [A, B,
            // C, D].
            adapter.submitList(currentList + allItems)
        }
    }
}
