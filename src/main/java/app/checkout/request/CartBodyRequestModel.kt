/*
 * Carries an optional cart update with a delivery window, delivery date, payment method and term,
 * and item and combo lines; every field defaults to null.
 */
package app.checkout.request

import app.cart.model.CartContentModel

data class CartBodyRequestModel(
    val deliveryWindowId: String? = null,
    val delivery: DeliveryModel? = null,
    val paymentMethod: String? = null,
    val paymentTerm: Int? = null,
    val items: List<CartContentModel>? = null,
    val combos: List<CartContentModel>? = null,
)
