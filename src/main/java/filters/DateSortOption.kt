package filters

/**
 * How the order summary sorts its orders: by placement date or by delivery date.
 */
enum class DateSortOption {
    ORDER_DATE_NEWEST,
    ORDER_DATE_OLDEST,
    DELIVERY_DATE_CLOSEST,
    DELIVERY_DATE_FARTHEST,
}
