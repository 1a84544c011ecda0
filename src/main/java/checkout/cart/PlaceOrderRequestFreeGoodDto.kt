/*
 * One free good in an order, given by its id, its quantity and its discount.
 */
package checkout.cart

data class PlaceOrderRequestFreeGoodDto(
  val id: String,
  val quantity: Int,
  val discount: PlaceOrderDiscountRequestDto
)
