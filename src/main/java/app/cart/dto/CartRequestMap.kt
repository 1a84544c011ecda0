/*
 * Builds a cart model, converting items and combos element by element and copying the other fields
 * unchanged.
 */
package app.cart.dto

import app.cart.model.CartModel

fun CartDto.toModel(): CartModel {
    return CartModel(
        id = id,
        accountId = accountId,
        vendorId = vendorId,
        items = items.map { it.toModel() },
        combos = combos.map { it.toModel() },
        required = required
    )
}
