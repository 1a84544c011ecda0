/*
 * Nullable cart summary amounts; the typealias makes CsSummaryDto the same class.
 */
package app.cart.dto

data class CSSummaryDto(
    val subtotal: Float?,
    val taxAmount: Float?,
    val discountAmount: Float?,
    val total: Float?,
    val charges: List<CSChargeDto>?,
)

typealias CsSummaryDto = CSSummaryDto
