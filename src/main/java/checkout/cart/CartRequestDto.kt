/*
 * Carries a cart's items and combos. Either list may be null, which is also its default.
 */
package checkout.cart

import app.cart.dto.CartContentDto

data class CartRequestDto(
  val items: List<CartContentDto>? = null,
  val combos: List<CartContentDto>? = null
)
