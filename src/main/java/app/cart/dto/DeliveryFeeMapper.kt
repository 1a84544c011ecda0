/*
 * Converts a delivery window fee DTO into its model, copying value and minimum order total.
 */
package app.cart.dto

import app.cart.model.DeliveryWindowFeeModel

fun DeliveryWindowFeeDto.toModel(): DeliveryWindowFeeModel =
    DeliveryWindowFeeModel(
        value = this.value,
        minimumOrderTotal = this.minimumOrderTotal
    )
