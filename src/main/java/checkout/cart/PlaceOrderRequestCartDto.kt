/*
 * One cart in an order request. freeGood is optional and defaults to null.
 */
package checkout.cart

data class PlaceOrderRequestCartDto(
  val id: String,
  val deliveryWindowId: String,
  val payment: PlaceOrderRequestPaymentDto,
  val freeGood: List<PlaceOrderRequestFreeGoodDto>? = null
)
