package app.cart.model

/**
 * A combo offered to the account, as the paged combos list and the combo card show it.
 * initialCount is how many the cart already holds.
 */
data class OrderItem(
    val id: String,
    val platformId: String,
    val vendorComboId: String,
    val title: String,
    val description: String,
    val type: String,
    val startDate: String,
    val endDate: String,
    val price: ComboPriceModel?,
    val limit: ComboLimitModel?,
    val items: List<ComboItemModel>,
    val freeGoods: List<ComboFreeGoodModel>,
    val initialCount: Int? = 0
)
