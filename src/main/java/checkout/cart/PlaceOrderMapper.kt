/*
 * Builds the place-order DTO from a request model by wrapping the model's single cart in a
 * one-element carts list.
 */
package checkout.cart

import app.checkout.request.PlaceOrderRequestModel
import kotlin.collections.listOf as singletonListOf

fun PlaceOrderRequestModel.toDto(): PlaceOrderRequestDto {
  // The payment is converted by its own mapper. freeGood stays null when the model's list is null;
  // otherwise each entry is mapped.
  return PlaceOrderRequestDto(
    carts = singletonListOf(
      PlaceOrderRequestCartDto(
        id = this.id,
        deliveryWindowId = this.deliveryWindowId,
        payment = this.payment.toDto(),
        freeGood = this.freeGood?.map { it.toDto() }
      )
    )
  )
}
