/*
 * Wraps the non-null list of carts from a place-order response.
 */
package app.cart.dto

data class PlaceOrderResponseDto(
    val carts: List<PlaceOrderCart>
)
