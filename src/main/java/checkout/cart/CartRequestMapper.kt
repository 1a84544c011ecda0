/*
 * Converts a cart request model by mapping each item and combo to its DTO. A null list stays null
 * rather than becoming empty.
 */
package checkout.cart

import app.cart.dto.toDto
import app.checkout.request.CartRequestModel

fun CartRequestModel.toDto() = CartRequestDto(
  items = this.items?.map { it.toDto() },
  combos = this.combos?.map { it.toDto() },
)
