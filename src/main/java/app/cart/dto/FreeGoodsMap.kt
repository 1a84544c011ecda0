/*
 * Maps a free-goods DTO to its model, converting each item and renaming hashCode to hashcode.
 */
package app.cart.dto

import app.cart.model.FreeGoodsModel

fun CSFreeGoodsDto.toModel(): FreeGoodsModel {
    return FreeGoodsModel(
        hashcode = hashCode,
        availableQuantity = availableQuantity,
        items = items.map { it.toModel() }
    )
}
