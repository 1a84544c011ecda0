/*
 * Maps ComboPriceDto to ComboPriceModel field for field, passing nulls through with no defaults.
 */
package app.cart.dto

import app.cart.model.ComboPriceModel

internal fun ComboPriceDto.toModel() = ComboPriceModel(
	originalValue = originalValue,
	discountValue = discountValue,
)
