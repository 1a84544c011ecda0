package ordering

/**
 * How the order summary sorts its orders: by delivery date or by order date.
 */
enum class DateSortOption {
    DELIVERY_DATE_CLOSEST,
    DELIVERY_DATE_FARTHEST,
    ORDER_DATE_NEWEST,
    ORDER_DATE_OLDEST,
}
