/*
 * Groups cart request fields that all default to null, so callers pass only what they need.
 */
package app.cart.dto

data class CartBodyRequestDto(
    val deliveryWindowId: String? = null,
    val delivery: DeliveryDto? = null,
    val paymentMethod: String? = null,
    val paymentTerm: Int? = null,
    val items: List<CartContentDto>? = null,
    val combos: List<CartContentDto>? = null,
)
