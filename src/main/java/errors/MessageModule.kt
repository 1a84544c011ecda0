package errors

/**
 * The cart simulation's message modules that the cart screen shows a warning for: those about
 * the cart's own lines, its items and its combos.
 */
enum class MessageModule(val value: String) {
    ITEMS("ITEMS"),
    COMBOS("COMBOS"),
}
