/*
 * Copies each ItemEntity field unchanged into an ItemModel, and a null name stays null.
 */
package app.entity

import app.orders2.ItemModel

fun ItemEntity.toModel(): ItemModel {
    return ItemModel(
        name = this.name,
        price = price,
        quantity = this.quantity,
        total = this.total
    )
}
