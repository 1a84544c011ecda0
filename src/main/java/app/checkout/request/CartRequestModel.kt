/*
 * Holds only item and combo lines, and both lists default to null.
 */
package app.checkout.request

import app.cart.model.CartContentModel

data class CartRequestModel(
    val items: List<CartContentModel>? = null,
    val combos: List<CartContentModel>? = null,
)
