/*
 * Copies an item's name, price, quantity and total into an ItemEntity unchanged.
 */
package app.orders2

import app.entity.ItemEntity

fun ItemModel.toEntity(): ItemEntity {
    return ItemEntity(
        name = name,
        price = price,
        quantity = quantity,
        total = total
    )
}
