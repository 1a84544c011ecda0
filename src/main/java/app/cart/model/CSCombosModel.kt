/*
 * Immutable cart combo record with required quantity and price, plus a second alias spelling.
 */
package app.cart.model

data class CSCombosModel(
    val platformId: String,
    val type: String,
    val title: String,
    val description: String,
    val quantity: Int,
    val price: PriceModel
)

typealias CsComboModel = CSCombosModel
