/*
 * Builds a free-good model by converting each item and passing the three nullable quantities
 * through unchanged.
 */
package app.cart.dto

import app.cart.model.FreeGoodModel

fun FreeGoodDto.toModel(): FreeGoodModel {
    return FreeGoodModel(
        items = items.map { it.toModel() },
        minimumItemQuantity = minimumItemQuantity,
        proportionalQuantity = proportionalQuantity,
        freeGoodQuantity = freeGoodQuantity
    )
}
