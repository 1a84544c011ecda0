/*
 * Copies a condition DTO into its model field by field, keeping nulls as they are.
 */
package app.cart.dto

import app.cart.model.CsConditionModel

fun CSConditionDto.toModel(): CsConditionModel {
    return CsConditionModel(
        type = type,
        value = value
    )
}
