/*
 * Flattens one cart row that holds either combo fields or single-item fields, with a fresh random
 * uuId drawn for each new instance.
 */
package ui.model

import app.cart.model.PackageModel
import app.cart.model.PriceModel
import java.util.UUID

data class CartListModel(
    val comboPlatformId: String = "",
    val comboType: String = "",
    val comboTitle: String = "",
    val comboDescription: String = "",
    val comboQuantity: Int = 0,
    val comboPrice: PriceModel? = null,

    val itemPlatformId: String = "",
    val itemName: String = "",
    val itemDescription: String = "",
    val itemSku: String = "",
    val itemQuantity: Int = 0,
    val itemDiscountAmount: Float = 0f,
    val itemSubtotal: Float = 0f,
    val itemTotal: Float = 0f,
    val itemInventoryCount: Int = 0,
    val itemPackage: PackageModel? = null,
    val itemMessages: List<String>? = null,

    val uuId: String = UUID.randomUUID().toString(),
) {
    /** The item's platform id, under the name the checkout cards read it by. */
    val itemId: String
        get() = itemPlatformId

    /**
     * A non-blank combo id selects the combo branch; otherwise the item fields are used. Example:
     * combo id C1, quantity 2 and uuId u give C12u.
     */
    fun getKey(): String {

        return if (comboPlatformId.isNotBlank()) {
            StringBuilder()
                .append(comboPlatformId)
                .append(comboQuantity)
                .append(uuId).toString()
        } else {
            // The subtotal is part of the key, so a price change alters it; copy() keeps the uuId,
            // so a copy keeps its key when these fields are unchanged.
            StringBuilder()
                .append(itemPlatformId)
                .append(itemQuantity)
                .append(itemSubtotal)
                .append(uuId)
                .toString()
        }
    }
}
