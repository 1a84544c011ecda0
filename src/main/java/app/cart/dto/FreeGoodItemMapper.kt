/*
 * Converts a free-good item DTO into a FreeGoodItemModel, copying most fields straight across.
 */
package app.cart.dto

import app.cart.model.FreeGoodItemModel

/**
 * Only availability needs its own conversion, and a null availability stays null.
 */
fun FreeGoodItemDto.toModel(): FreeGoodItemModel {
    return FreeGoodItemModel(
        platformId = platformId,
        sku = sku,
        name = name,
        description = description,
        containerDescription = containerDescription,
        packageDescription = packageDescription,
        returnable = returnable,
        quantity = quantity,
        availability = availability?.toModel(),
    )
}
