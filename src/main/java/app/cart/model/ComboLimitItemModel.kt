/*
 * Holds consumed and total counts for one limit; either may be null.
 */
package app.cart.model

data class ComboLimitItemModel(
    val consumed: Int?,
    val total: Int?
)
