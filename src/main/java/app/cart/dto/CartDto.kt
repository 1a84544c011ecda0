/*
 * Holds a cart for an account and vendor, with separate item and combo lines.
 */
package app.cart.dto

data class CartDto(
    val id: String,
    val accountId: String,
    val vendorId: String,
    val items: List<CartContentDto>,
    val combos: List<CartContentDto>,
    val required: Boolean
)
