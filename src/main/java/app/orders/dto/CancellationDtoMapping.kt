package app.orders.dto

import app.orders2.OrderCancellationModel

/**
 * Maps [OrderCancellationDto] to [OrderCancellationModel]
 */
internal fun OrderCancellationDto.toModel() = OrderCancellationModel(
    reason
)
