/*
 * Immutable record of one cart item, where availability, package, container and price may be null
 * and initialCount defaults to 0.
 */
package app.cart.model

data class ItemModel(
    val id: String,
    val platformId: String,
    val vendorId: String,
    val sku: String,
    val name: String,
    val description: String,
    val availability: Int?,
    val itemPackage: ItemPackageModel?,
    val container: ContainerModel?,
    val price: ItemPriceModel?,
    val promotions: List<PromotionModel>,
    val initialCount: Int? = 0
)
