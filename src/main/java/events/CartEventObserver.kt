package events

import androidx.lifecycle.Observer
import app.cart.model.CartContentModel
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment

/**
 * A cart change while the catalog is active: the products shown take the cart's quantities, and
 * products not in the cart keep theirs. kind is the slot the screen registers it under (1).
 */
class CartEventObserver(
    private val kind: Int,
    private val fragment: GalvaNixItemListFragment,
) : Observer<List<CartContentModel>> {
    override fun onChanged(value: List<CartContentModel>) {
        val adapter = fragment.productsAdapter
        adapter.submitList(
            adapter.currentList.map { item ->
                value.firstOrNull { it.platformId == item.platformId }
                    ?.let { item.copy(initialCount = it.quantity) }
                    ?: item
            }
        )
    }
}
