/*
 * Flattens a promotion range DTO into its model, keeping only each price item's value.
 */
package app.cart.dto

import app.cart.model.PromotionRangeModel

/**
 * A null package or container wrapper yields a null field.
 */
fun PromotionRangeDto.toModel(): PromotionRangeModel = PromotionRangeModel(
    stepStart = this.stepStart,
    stepEnd = this.stepEnd,
    discountRate = this.discountRate,
    promotionPackage = this.promotionPackage?.value,
    container = this.container?.value
)
