/*
 * Converts a free-goods DTO to its model, copying all four fields.
 */
package app.cart.dto

import app.cart.model.FreeGoodsItem

fun CSFreeGoodsItemsDto.toModel() = FreeGoodsItem(
    platformId = this.platformId,
    name = this.name,
    description = this.description,
    sku = this.sku
)
