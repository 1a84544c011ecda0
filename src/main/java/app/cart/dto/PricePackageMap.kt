/*
 * Flattens a price DTO into its model, giving null whenever a wrapper or its value is missing.
 */
package app.cart.dto

import app.cart.model.ItemPriceModel

fun PriceDto.toModel(): ItemPriceModel {
    return ItemPriceModel(
        pricePackage = pricePackage?.value,
        container = container?.value
    )
}
