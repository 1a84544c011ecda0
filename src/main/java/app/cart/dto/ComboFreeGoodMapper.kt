/*
 * Converts a combo free-good DTO to its model by copying every field one to one, nulls included.
 */
package app.cart.dto

import app.cart.model.ComboFreeGoodModel

fun ComboFreeGoodDto.toModel() = ComboFreeGoodModel(
    sku = this.sku,
    name = this.name,
    containerDescription = this.containerDescription,
    packageDescription = this.packageDescription,
    returnable = this.returnable,
    quantity = this.quantity,
    availability = this.availability
)
