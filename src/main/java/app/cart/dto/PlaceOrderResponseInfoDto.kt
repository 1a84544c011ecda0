/*
 * Holds a placed order's number, total and delivery date, all non-null.
 */
package app.cart.dto

data class PlaceOrderResponseInfoDto(
    val number: String,
    val total: Float,
    val deliveryDate: String,
)
