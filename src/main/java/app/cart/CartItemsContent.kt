/*
 * Adds one ProductCard row to a lazy list for each free-goods item. Each card gets its item
 * wrapped in FreeGoodsUiModel, a quantity handler, and the availableQuantity shared from
 * cartState.
 */
package app.cart

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import app.cart.model.FreeGoodsItem
import app.checkout.FreeGoodsSection as ProductCard
import ui.model.FreeGoodsUiModel as FreeGoodsState
import ui.model.FreeGoodsItemUiModel as FreeGoodsUiModel

fun LazyListScope.cartItemsContent(
    items: List<FreeGoodsItem>,
    onChange: (Int, Int, Int) -> Unit,
    itemCount: Int,
    cartState: FreeGoodsState,
) {
    // remember is keyed on onChange, itemCount and index, so a row keeps its handler until one of
    // these changes. The row's index is the last value the handler forwards to onChange.
    itemsIndexed(items) { index, item ->
        ProductCard(
            FreeGoodsUiModel(item),
            remember(onChange, itemCount, index) { QuantityChangeHandler(onChange, itemCount, index) },
            cartState.content.availableQuantity,
        )
    }
}
