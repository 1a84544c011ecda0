/*
 * Converts the compact combo DTO into its model, copying fields and converting the price through
 * its own mapper.
 */
package app.cart.dto

import app.cart.model.CsComboModel

fun ComboDto.toModel(): CsComboModel =
    CsComboModel(
        platformId = this.platformId,
        type = this.type,
        title = this.title,
        description = this.description,
        quantity = this.quantity,
        price = this.price.toModel()
    )
