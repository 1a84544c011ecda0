/*
 * Converts a ComboItemDto into a ComboItemModel by copying each field unchanged, so nulls in
 * minimumQuantity and availability carry through.
 */
package app.cart.dto

import app.cart.model.ComboItemModel

fun ComboItemDto.toModel(): ComboItemModel = ComboItemModel(
    platformId = platformId,
    sku = sku,
    name = name,
    description = description,
    minimumQuantity = minimumQuantity,
    packageDescription = packageDescription,
    containerDescription = containerDescription,
    returnable = returnable,
    availability = availability
)
