/*
 * Copies status and count unchanged into an OrderStatusCountModel.
 */
package app.entity

import app.orders2.OrderStatusCountModel

fun OrderStatusCountEntity.toModel(): OrderStatusCountModel {
    return OrderStatusCountModel(
        status = this.status,
        count = this.count
    )
}
