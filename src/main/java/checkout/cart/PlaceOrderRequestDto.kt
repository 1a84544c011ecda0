/*
 * The top-level order request body, holding the list of carts to place.
 */
package checkout.cart

data class PlaceOrderRequestDto(
  val carts: List<PlaceOrderRequestCartDto>,
)
