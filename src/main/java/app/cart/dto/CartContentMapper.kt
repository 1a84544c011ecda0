/*
 * Converts cart lines between model and DTO in both directions, copying the platform identifier
 * and quantity field for field.
 */
package app.cart.dto

import app.cart.model.CartContentModel

fun CartContentModel.toDto(): CartContentDto =
    CartContentDto(
        platformId = this.platformId,
        quantity = this.quantity
    )

fun CartContentDto.toModel(): CartContentModel =
    CartContentModel(
        platformId = this.platformId,
        quantity = this.quantity
    )
