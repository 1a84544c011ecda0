/*
 * Holds a stored delivery fee value and its minimum order total.
 */
package app.account.entity

data class FeeEntity(
    val value: Float,
    val minimumOrderTotal: Int
)
