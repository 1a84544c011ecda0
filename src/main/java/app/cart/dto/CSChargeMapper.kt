/*
 * Converts a charge DTO into its model, mapping each nested condition through its own mapper; a
 * null condition list stays null.
 */
package app.cart.dto

import app.cart.model.CSChargeModel

fun CSChargeDto.toModel(): CSChargeModel =
    CSChargeModel(
        id = this.id,
        type = this.type,
        total = this.total,
        conditions = this.conditions?.map { it.toModel() }
    )
