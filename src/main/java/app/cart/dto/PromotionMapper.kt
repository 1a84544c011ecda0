/*
 * Converts a promotion DTO into its model, unwrapping container and package to their values. Null
 * ranges or free goods lists become empty lists, and null entries inside them are dropped, so the
 * model never holds nulls there.
 */
package app.cart.dto

import app.cart.model.PromotionModel

fun PromotionDto.toModel(): PromotionModel {
    return PromotionModel(
        vendorPromotionId = vendorPromotionId,
        title = title,
        type = type,
        container = container?.value,
        promotionPackage = promotionPackage?.value,
        ranges = ranges?.mapNotNull { it?.toModel() } ?: emptyList(),
        freeGoods = freeGoods?.mapNotNull { it?.toModel() } ?: emptyList(),
    )
}
