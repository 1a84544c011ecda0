/*
 * Maps only the first cart; first() throws NoSuchElementException when carts is empty.
 */
package app.cart.dto

import app.cart.model.PlaceOrderResponseModel

fun PlaceOrderResponseDto.toModel() : PlaceOrderResponseModel{
    return carts.first().toModel()
}
