/*
 * Converts the checkout cart body between its request model and DTO in both directions. Scalar
 * fields are copied as they are. Delivery, items and combos go through their own mappers, and a
 * null delivery or line list stays null rather than becoming empty.
 */
package app.cart.dto

import app.checkout.request.CartBodyRequestModel

fun CartBodyRequestModel.toDto(): CartBodyRequestDto =
    CartBodyRequestDto(
        deliveryWindowId = this.deliveryWindowId,
        delivery = this.delivery?.toDto(),
        paymentMethod = this.paymentMethod,
        paymentTerm = this.paymentTerm,
        items = this.items?.map { it.toDto() },
        combos = this.combos?.map { it.toDto() }
    )

fun CartBodyRequestDto.toModel(): CartBodyRequestModel =
    CartBodyRequestModel(
        deliveryWindowId = this.deliveryWindowId,
        delivery = this.delivery?.toModel(),
        paymentMethod = this.paymentMethod,
        paymentTerm = this.paymentTerm,
        items = this.items?.map { it.toModel() },
        combos = this.combos?.map { it.toModel() }
    )
