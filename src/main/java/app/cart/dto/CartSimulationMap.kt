/*
 * Turns a simulated cart DTO into its model, converting each nested list element and object
 * through its own toModel.
 */
package app.cart.dto

import app.cart.model.CartSimulationModel

fun CartSimulationDto.toModel(): CartSimulationModel {
    return CartSimulationModel(
        id = id,
        items = items.map { it.toModel() },
        combos = combos.map { it.toModel() },
        freeGoods = freeGoods.map { it.toModel() },
        rewards = rewards,
        summary = summary.toModel(),
        messages = messages.map { it.toModel() },
        minimumOrder = minimumOrder?.toModel()
    )
}
