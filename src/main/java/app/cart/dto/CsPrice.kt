/*
 * Bundles non-null browse, unit and total price parts, and the type is also named CsPrice.
 */
package app.cart.dto

data class CSPriceDto (
	val browse: CSBrowseDto,
	val unit: CSUnitDto,
	val total: CsTotalDto,
)

typealias CsPrice = CSPriceDto
