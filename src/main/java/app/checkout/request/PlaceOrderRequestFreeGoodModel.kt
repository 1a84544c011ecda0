/*
 * Describes one free-good line by its id and quantity, paired with a discount.
 */
package app.checkout.request

data class PlaceOrderRequestFreeGoodModel(
    val id: String,
    val quantity: Int,
    val discount: PlaceOrderDiscountRequestModel,
)
