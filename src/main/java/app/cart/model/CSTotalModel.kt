/*
 * Wraps a single Float total value in an immutable data class.
 */
package app.cart.model

data class CSTotalModel(
    val value: Float
)
