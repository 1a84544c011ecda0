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

/** Whether the filter keeps orders placed by the BDR (BDR or both). */
val OrderSortType.orderByBdr get() = this == OrderSortType.ALL || this == OrderSortType.BDR

/** Whether the filter keeps orders placed by the POC (POC or both). */
val OrderSortType.orderByPoc get() = this == OrderSortType.ALL || this == OrderSortType.POC
