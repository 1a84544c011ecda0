/*
 * Holds one message returned when placing an order; module may be null.
 */
package app.cart.dto

data class PlaceOrderResponseMessagesDto(
    val type: String,
    val text: String,
    val module: String?,
)
