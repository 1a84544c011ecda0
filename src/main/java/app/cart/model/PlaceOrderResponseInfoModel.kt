/*
 * Summary of a placed order: its number, total and delivery date kept as text.
 */
package app.cart.model

data class PlaceOrderResponseInfoModel(
    val number: String,
    val total: Float,
    val deliveryDate: String
)

typealias PlaceOrderInfoModel = PlaceOrderResponseInfoModel
