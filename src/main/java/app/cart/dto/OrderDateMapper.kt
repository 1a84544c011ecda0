/*
 * Converts between DeliveryModel and DeliveryDto, copying only the date field each way.
 */
package app.cart.dto

import app.checkout.request.DeliveryModel

internal fun DeliveryModel.toDto(): DeliveryDto {
    return DeliveryDto(
        date = this.date
    )
}

internal fun DeliveryDto.toModel(): DeliveryModel {
    return DeliveryModel(
        date = this.date
    )
}
