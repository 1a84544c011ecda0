/*
 * Immutable cart record whose items and combos share one entry type.
 */
package app.cart.model

data class CartModel(
    val id: String,
    val accountId: String,
    val vendorId: String,
    val items: List<CartContentModel>,
    val combos: List<CartContentModel>,
    val required: Boolean
)
