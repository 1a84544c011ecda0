package app.cart.dto

import app.cart.model.PriceModel2

/**
 * A missing price or container wrapper becomes null in the model, not zero.
 */
fun PriceDto.toModel(): PriceModel2 {
    return PriceModel2(
        pricePackage = pricePackage?.value,
        container = container?.value
    )
}
