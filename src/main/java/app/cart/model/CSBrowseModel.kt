/*
 * Immutable holder for one non-null Float, compared and copied by value as a data class.
 */
package app.cart.model

data class CSBrowseModel(
    val value: Float,
)
