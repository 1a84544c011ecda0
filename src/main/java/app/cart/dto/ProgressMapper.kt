/*
 * Copies a minimum order's percent and message into a MinimumOrderModel unchanged.
 */
package app.cart.dto

import app.cart.model.MinimumOrderModel

internal fun MinimumOrderDto.toModel() = MinimumOrderModel(
	percent = percent,
	message = message,
)
