/*
 * Groups daily and monthly limits; either period may be absent as null.
 */
package app.cart.model

data class ComboLimitModel(
    val daily: ComboLimitItemModel?,
    val monthly: ComboLimitItemModel?
)
