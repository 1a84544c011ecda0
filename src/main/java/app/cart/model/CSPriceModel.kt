/*
 * Price data for an item, grouping the browse, unit and total models.
 */
package app.cart.model

data class CSPriceModel(
    val browse:CSBrowseModel,
    val unit: CSUnitModel,
    val total: CSTotalModel
)

typealias PriceModel = CSPriceModel
