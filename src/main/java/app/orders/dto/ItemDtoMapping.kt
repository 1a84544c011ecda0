package app.orders.dto

import app.orders2.ItemModel

/**
 * Maps [ItemDto] to [ItemModel]
 */
internal fun ItemDto.toModel() = ItemModel(
    name,
    price,
    quantity,
    total
)
