package app.orders.dto

/**
 * In toModel(), a missing cancellation becomes OrderCancellationModel(null) rather than null.
 * placementDate is passed to n with ISO_DATE_TIME, and a null deliveryDate stays null.
 */
data class OrderDto(
    /**
     * The account ID for the account linked to this order
     */
    val accountId: String,

    /**
     * The sales channel that the order was placed through
     */
    val channel: String,

    /**
     * The date when the order is supposed to get delivered
     */
    val deliveryDate: String?,

    /**
     * The total value of discounts applied to this order
     */
    val discount: Double,

    /**
     * The order number used to identify this order
     */
    val orderNumber: String,

    /**
     * The payment method used to place this order
     */
    val paymentMethod: String?,

    /**
     * The date when the order was placed
     */
    val placementDate: String,

    /**
     * The order's current status
     */
    val status: String,

    /**
     * The subtotal value of products purchased in this order
     */
    val subtotal: Double,

    /**
     * The total value of taxes applied to this order
     */
    val tax: Double,

    /**
     * The grand total for this order's price
     */
    val total: Double,

    /**
     * List of items for this order
     */
    val items: List<ItemDto>,

    /**
     * Information about the cancellation of an order.
     */
    val cancellation: OrderCancellationDto?
)
