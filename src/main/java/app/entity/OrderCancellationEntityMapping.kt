/*
 * Wraps the nullable cancellation reason in an OrderCancellationModel without changing it.
 */
package app.entity

import app.orders2.OrderCancellationModel

fun OrderCancellationEntity.toModel(): OrderCancellationModel {
    return OrderCancellationModel(
        reason = this.reason
    )
}
