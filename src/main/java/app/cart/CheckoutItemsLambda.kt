/*
 * Extends a lazy list scope so each cart model becomes its own ProductCard item, kept in list
 * order.
 */
package app.cart

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.checkout.ProductCard
import ui.model.CartListModel

// One product card per cart entry.
internal fun LazyListScope.checkoutItems(products: List<CartListModel>) {
    items(products) { product ->
        ProductCard(product)
    }
}
