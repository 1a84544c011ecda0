/*
 * The discount sent with a free good, identified only by a hashcode string.
 */
package checkout.cart

data class PlaceOrderDiscountRequestDto(
  val hashcode: String
)
