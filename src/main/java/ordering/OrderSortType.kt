package ordering

/**
 * Which orders the order summary keeps by origin: none chosen, POC, BDR or all.
 */
enum class OrderSortType {
    NONE,
    POC,
    BDR,
    ALL,
}
