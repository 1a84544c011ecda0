/*
 * Contract for recording a just-placed order from cart contents, combos, totals and an optional
 * comment and delivery date.
 */
package orders2

import app.cart.model.CSSummaryModel
import app.cart.model.CsComboModel
import app.cart.model.ItemsModel

interface OrderSaver {
    suspend fun saveOrder(
        accountId: String,
        customerName: String,
        cartItems: List<ItemsModel>,
        comboItems: List<CsComboModel>,
        summary: CSSummaryModel,
        comment: String?,
        deliveryDate: String?
    )
}
