package app.orders.dto

/**
 * A null ordersResult maps to an empty list in toModels().
 */
data class OrderAccountDto(
    /**
     * List of orders retrieved for specified account
     */
    val ordersResult: List<OrderDto>?
)
