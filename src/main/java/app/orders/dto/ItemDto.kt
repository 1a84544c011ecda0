package app.orders.dto

/**
 * An item contained within a given order
 */
data class ItemDto(
    /**
     * The product's name
     */
    val name: String?,

    /**
     * The product's price
     */
    val price: Double,

    /**
     * The quantity bought of this product
     */
    val quantity: Long,

    /**
     * The total of this item
     */
    val total: Double
)
