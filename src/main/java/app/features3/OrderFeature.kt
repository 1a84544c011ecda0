/*
 * Declares boolean order flags, each with a lookup key and a fallback default.
 */
package app.features3

import app.feature2.FeatureFlag

/**
 * Entries that omit defaultValue get false, so writing defaultValue = false spells out the same
 * result.
 */
enum class OrderFeature(
    override val key: String,
    override val defaultValue: Boolean = false
) : FeatureFlag {
    ORDER_SUMMARY_BOTTOM_NAVIGATION("order_summary_bottom_navigation", defaultValue = false),
    ORDER_SUMMARY_POCS_WITHOUT_ORDERS("order_summary_pocs_without_orders", defaultValue = false),
    /**
     * This is the only entry in this enum that defaults to true. Its key is the plural
     * orders_history.
     */
    ORDER_HISTORY("orders_history", defaultValue = true),
    /**
     * The key does not follow the entry name. Renaming the entry is harmless, but changing the key
     * string is not.
     */
    ORDER_TAKING_ENTRY_POINT("galvanix_entrypoint", defaultValue = false),
    ORDER_TAKING_FREE_GOODS("order_taking_free_goods", defaultValue = false),
    ORDER_TAKING_FREE_GOODS_BUTTON("order_taking_free_goods_button", defaultValue = false),
    /**
     * The key is camel case, unlike galvanix_entrypoint above; keep both keys exactly as
     * written.
     */
    ORDER_TAKING_ENTRY_POINT_FROM_ORDER_SUMMARY("galvaNix_entryPoint_from_order_summary", defaultValue = false),
    ORDER_TAKING_CATALOG_VISIBILITY("order_taking_catalog_visibility", defaultValue = false),
}
