/*
 * Puts a loaded page of order items into combosAdapter. It ignores the list argument and uses the
 * items from the captured LoadState.Loaded result.
 */
package app.ui.callbacks2

import app.cart.model.OrderItem
import app.cart.model.PaginationResult
import app.galvanix.state.LoadState
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment
import kotlin.jvm.internal.Lambda

class ItemListSubmitLambda(
    private val itemListFragment: GalvaNixItemListFragment,
    private val itemsState: LoadState.Loaded<PaginationResult<OrderItem>>,
) : Lambda<Unit>(1), Function1<List<OrderItem>, Unit> {
    override fun invoke(it: List<OrderItem>) {
        with(itemListFragment) {
            val items = itemsState.result.items
            // During a load the list is replaced; otherwise new items are put after the current
            // ones.
            if (isLoading)
                combosAdapter.submitList(items)
            else
                combosAdapter.submitList(combosAdapter.currentList + items)
            // The flag is reset after each submission, so the next page is appended; for example,
            // 20 shown items plus 10 loaded give 30.
            isLoading = false
        }
    }
}
