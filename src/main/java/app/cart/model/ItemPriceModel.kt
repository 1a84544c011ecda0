package app.cart.model

/**
 * The object carries information about price.
 */
data class ItemPriceModel(
    val pricePackage: Double?,
    val container : Double?
) {
    /**
     * Replaces the generated toString, and either field may print as null.
     */
    override fun toString(): String =
        "PriceModel(pricePackage=$pricePackage, container=$container)"
}
