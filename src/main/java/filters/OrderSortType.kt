package filters

/**
 * Who placed the orders that the order summary keeps: anyone (NONE), both (ALL), BDR or POC.
 */
enum class OrderSortType {
    NONE,
    ALL,
    BDR,
    POC,
}
