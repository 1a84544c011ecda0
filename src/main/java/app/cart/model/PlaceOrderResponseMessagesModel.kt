/*
 * A message returned when placing an order; unlike the cart messages, module is nullable here.
 */
package app.cart.model

data class PlaceOrderResponseMessagesModel(
    val type: String,
    val text: String,
    val module: String?
)

typealias PlaceOrderMessagesModel = PlaceOrderResponseMessagesModel
