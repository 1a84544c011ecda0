/*
 * Wraps a single Float unit value in an immutable data class.
 */
package app.cart.model

data class CSUnitModel(
    val value: Float
)
