/*
 * Discount record holding one non-null float, also reachable through its alias.
 */
package app.cart.model

data class CSDiscountModel(
    val value: Float
)

typealias CsDiscountModel = CSDiscountModel
