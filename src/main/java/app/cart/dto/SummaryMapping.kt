/*
 * Maps a summary to its model: null amounts become 0f, null charges stay null.
 */
package app.cart.dto

import app.cart.model.CSSummaryModel

fun CSSummaryDto.toModel(): CSSummaryModel {
    return CSSummaryModel(
        subtotal = subtotal ?: 0f,
        taxAmount = taxAmount ?: 0f,
        discountAmount = discountAmount ?: 0f,
        total = total ?: 0f,
        charges = charges?.map { it.toModel() },
    )
}
