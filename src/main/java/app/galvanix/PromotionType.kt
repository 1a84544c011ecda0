/*
 * Promotion kinds, each holding its own name as its id.
 */
package app.galvanix

enum class PromotionType(var id: String) {
    DISCOUNT("DISCOUNT"),
    FREE_GOOD("FREE_GOOD");

    companion object
}
