/*
 * Maps a free-good model to its DTO, copying the id and quantity and converting the nested
 * discount through its own toDto.
 */
package checkout.cart

import app.checkout.request.PlaceOrderRequestFreeGoodModel

fun PlaceOrderRequestFreeGoodModel.toDto(): PlaceOrderRequestFreeGoodDto {
  return PlaceOrderRequestFreeGoodDto(
    id = this.id,
    quantity = this.quantity,
    discount = discount.toDto(),
  )
}
