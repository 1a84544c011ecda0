package app.orders.dto

/**
 * Information about the cancellation of an order.
 *
 */
data class OrderCancellationDto(
    val reason: String?
)
