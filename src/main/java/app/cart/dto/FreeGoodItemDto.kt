/*
 * Holds one free-good item as it arrives, before FreeGoodItemMapper turns it into a
 * FreeGoodItemModel.
 */
package app.cart.dto

data class FreeGoodItemDto(
    val platformId: String,
    val sku:String,
    val name:String,
    val description:String,
    val containerDescription:String,
    val packageDescription:String,
    val returnable:Boolean,
    val quantity:Int?,
    val availability: FreeGoodAvailabilityDto?
)
