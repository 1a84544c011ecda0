/*
 * Holds one cart line as a platform identifier with a quantity.
 */
package app.cart.dto

data class CartContentDto(
    val platformId: String,
    val quantity: Int,
)
