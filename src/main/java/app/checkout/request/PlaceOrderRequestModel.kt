/*
 * Places an order from an id, delivery window, and payment, with free goods optional and
 * defaulting to null.
 */
package app.checkout.request

data class PlaceOrderRequestModel(
    val id: String,
    val deliveryWindowId: String,
    val payment: PlaceOrderRequestPaymentModel,
    val freeGood: List<PlaceOrderRequestFreeGoodModel>? = null
)
