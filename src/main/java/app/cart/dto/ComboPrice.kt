/*
 * Carries a combo's original and discount values, both nullable, and is also named ComboPrice.
 */
package app.cart.dto

data class ComboPriceDto (
	val originalValue: Double?,
	val discountValue: Double?,
)

typealias ComboPrice = ComboPriceDto
