/*
 * Builds an ItemsModel from a CSItemsDto, copying scalar fields and messages as they are, while
 * the nested package is converted through its own toModel.
 */
package app.cart.dto

import app.cart.model.ItemsModel

fun CSItemsDto.toModel(): ItemsModel = ItemsModel(
    platformId = platformId,
    name = name,
    description = description,
    sku = sku,
    quantity = quantity,
    discountAmount = discountAmount,
    total = total,
    subtotal = subtotal,
    inventoryCount = inventoryCount,
    packageSimulation = packageSimulation.toModel(),
    messages = messages
)
