/*
 * Maps a discount request model to its DTO by copying only the hashcode.
 */
package checkout.cart

import app.checkout.request.PlaceOrderDiscountRequestModel

fun PlaceOrderDiscountRequestModel.toDto(): PlaceOrderDiscountRequestDto {
  return PlaceOrderDiscountRequestDto(
    hashcode = this.hashcode,
  )
}
