/*
 * Free-good item record whose identifying and descriptive strings are required, while quantity and
 * availability may be null.
 */
package app.cart.model

data class FreeGoodItemModel(
    val platformId: String,
    val sku: String,
    val name: String,
    val description: String,
    val containerDescription: String,
    val packageDescription: String,
    val returnable: Boolean,
    val quantity: Int?,
    val availability: FreeGoodAvailabilityModel?
)
