package observers

import androidx.lifecycle.Observer
import app.cart.model.CartContentModel
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment

/**
 * The cart as the item list knows it: pages loaded later start from the cart's quantities. kind is
 * the slot the screen registers it under (1).
 */
class CartItemsObserver(
    private val kind: Int,
    private val fragment: GalvaNixItemListFragment,
) : Observer<List<CartContentModel>> {
    override fun onChanged(value: List<CartContentModel>) {
        fragment.galvaNixViewModel.selectedItems = value
    }
}
