/*
 * Maps the order response DTO to PlaceOrderInfoModel, copying all three fields unchanged.
 */
package app.cart.dto

import app.cart.model.PlaceOrderInfoModel

internal fun PlaceOrderResponseInfoDto.toModel(): PlaceOrderInfoModel {
    return PlaceOrderInfoModel(
        number = this.number,
        total = this.total,
        deliveryDate = this.deliveryDate
    )
}
