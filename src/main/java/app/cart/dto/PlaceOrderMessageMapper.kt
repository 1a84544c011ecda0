/*
 * Converts a place order response message DTO into its model, field for field.
 */
package app.cart.dto

import app.cart.model.PlaceOrderMessagesModel

fun PlaceOrderResponseMessagesDto.toModel() =
    PlaceOrderMessagesModel(
        type = this.type,
        text = this.text,
        module = this.module
    )
