/*
 * Converts a combo DTO into an OrderItem, handing each nested part to its own toModel extension.
 */
package app.cart.dto

import app.cart.model.OrderItem

/**
 * Null item or free-good lists become empty lists, while a null price or limit stays null.
 */
fun ComboDto2.toModel(): OrderItem {
    return OrderItem(
        id = id,
        platformId = platformId,
        vendorComboId = vendorComboId,
        title = title,
        description = description,
        type = type,
        startDate = startDate,
        endDate = endDate,
        price = price?.toModel(),
        limit = limit?.toModel(),
        items = items?.map { it.toModel() } ?: emptyList(),
        freeGoods = freeGoods?.map { it.toModel() } ?: emptyList()
    )
}
