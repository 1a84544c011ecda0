/*
 * A combo's original and discounted prices; either may be null.
 */
package app.cart.model

data class ComboPriceModel(
    val originalValue: Double?,
    val discountValue: Double?
)
