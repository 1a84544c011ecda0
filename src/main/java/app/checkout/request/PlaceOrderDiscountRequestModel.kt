/*
 * Identifies a discount by a required, non-null hashcode string.
 */
package app.checkout.request

data class PlaceOrderDiscountRequestModel(
    val hashcode: String,
)
