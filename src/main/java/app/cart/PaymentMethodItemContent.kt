/*
 * Renders one cart row in a lazy list: it looks up the element at the given index and decides from
 * the change flags whether the row can be skipped. Otherwise it remembers two click callbacks and
 * hands everything to CartItem. The select callback depends on the shared selectedState, the row
 * and the actions. The item-click callback depends only on the actions and the row.
 */
package app.cart

import actions.CartItemActions
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.cart.ui.CartItem
import kotlin.jvm.internal.Lambda
import ui.model.CartListModel

class PaymentMethodItemContent(
    val items: List<*>,
    val selectedState: MutableState<Boolean?>,
    val actions: CartItemActions,
    flags: Int
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed1: Int
    ) {
        // When the caller set no bits under mask 14, the composer is asked instead: 4 if
        // lazyItemScope changed, 2 if not.
        var changed = if ((changed1 and 14) == 0) {
            (if (composer.changed(lazyItemScope)) 4 else 2) or changed1
        } else {
            changed1
        }
        // The index bits under mask 112 work the same way: 32 if index changed, 16 if not. So a
        // changed1 of 0 with a new index and the same scope gives 34.
        if ((changed1 and 112) == 0) {
            changed = changed or if (composer.changed(index)) 32 else 16
        }
        // Skips only when changed masked by 731 equals exactly 146 and the composer allows
        // skipping.
        if ((changed and 731 xor 146) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // An element that is not a CartListModel throws ClassCastException here, and an index
            // outside items also throws.
            val cartItem = items[index] as CartListModel
            var itemChanged = changed and 14
            if ((itemChanged and 112) == 0) {
                itemChanged = itemChanged or if (composer.changed(cartItem)) 32 else 16
            }

            if ((itemChanged and 721 xor 144) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(-3686095)
                val state = selectedState
                val selectionInputsChanged = composer.changed(state) or composer.changed(cartItem)
                val itemActions = actions
                val selectInvalid = selectionInputsChanged or composer.changed(itemActions)
                var rememberSelectClick: Any? = composer.rememberedValue()
                val empty = Composer.Empty
                // Rebuilt when the selection state, the row or the actions changed, or when this
                // slot has nothing remembered yet.
                if (selectInvalid || rememberSelectClick === empty) {
                    rememberSelectClick = SelectItemClick(cartItem, itemActions, state)
                    composer.updateRememberedValue(rememberSelectClick)
                }
                composer.endReplaceableGroup()
                val onCheckedChange = itemActions.onCheckedChange
                composer.startReplaceableGroup(-3686552)
                val itemClickInvalid = composer.changed(itemActions) or composer.changed(cartItem)
                var onItemClick: Any? = composer.rememberedValue()
                // Rebuilt only when the actions or the row changed, or when nothing is remembered
                // yet. onCheckedChange above is passed straight through without being remembered.
                if (itemClickInvalid || onItemClick === empty) {
                    onItemClick = CartItemAction(itemActions, cartItem)
                    composer.updateRememberedValue(onItemClick)
                }
                composer.endReplaceableGroup()

                // Only the row's 16 and 32 flags reach CartItem: shifted left by 6 they land
                // inside mask 7168, while the bits under 14 fall outside it. For example, 36 gives
                // 2048.
                CartItem(
                    rememberSelectClick as (Any?) -> Unit,
                    onCheckedChange,
                    onItemClick as () -> Unit,
                    cartItem,
                    null,
                    composer,
                    itemChanged shl 6 and 7168,
                    16
                )
            }
        }
    }
}
