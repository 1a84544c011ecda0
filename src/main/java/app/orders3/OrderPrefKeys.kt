/*
 * Exposes a one-key set for the order preferences, while the key constant itself stays private.
 */
package app.orders3

object OrderPrefKeys {
    private const val KEY_LAST_UPDATED_ORDER = "KEY_LAST_UPDATED_ORDERS"

    val lastUpdatedOrderKeys = setOf(KEY_LAST_UPDATED_ORDER)
}
