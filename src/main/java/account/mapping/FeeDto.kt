/*
 * Holds a fee value together with an integer minimum order total.
 */
package account.mapping

data class FeeDto(
    val value: Float,
    val minimumOrderTotal: Int
)
