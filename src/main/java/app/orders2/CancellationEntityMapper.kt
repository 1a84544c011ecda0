/*
 * Converts a cancellation model to its entity form by copying only the nullable reason.
 */
package app.orders2

import app.entity.OrderCancellationEntity

fun OrderCancellationModel.toEntity(): OrderCancellationEntity {
    return OrderCancellationEntity(
        reason = reason,
    )
}
