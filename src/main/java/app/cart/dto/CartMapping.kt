/*
 * Builds the response model from a placed-order cart; null messages stay null, not empty.
 */
package app.cart.dto

import app.cart.model.PlaceOrderResponseModel

fun PlaceOrderCart.toModel(): PlaceOrderResponseModel {
    return PlaceOrderResponseModel(
        id = id,
        messages = messages?.map { it.toModel() },
        order = order.toModel(),
        vendorName = vendorName
    )
}
