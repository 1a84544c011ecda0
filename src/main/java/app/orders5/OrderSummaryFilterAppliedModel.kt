/*
 * Holds the filters applied to an order summary list, with defaults that describe the unfiltered
 * recent orders view.
 */
package app.orders5

import filters.DateSortOption
import filters.OrderSortType

/**
 * Each nullable field may still be set to null explicitly, which bypasses its default.
 */
data class OrderSummaryFilterAppliedModel(
    val orderSummaryType: OrderSummaryType = OrderSummaryType.RECENT_ORDERS,
    val orderByFilter: DateSortOption? = DateSortOption.DELIVERY_DATE_CLOSEST,
    val orderStatusList: List<String>? = mutableListOf(),
    val orderOrigin: OrderSortType? = OrderSortType.NONE,
    val isFiltered: Boolean = false,
) {
    companion object {
        /**
         * Passes its arguments to the constructor by position, so their order must match the
         * property order.
         */
        fun create(
            orderSummaryType: OrderSummaryType,
            orderByFilter: DateSortOption?,
            orderStatusList: List<String>?,
            orderOrigin: OrderSortType?,
            isFiltered: Boolean
        ) = OrderSummaryFilterAppliedModel(
            orderSummaryType,
            orderByFilter,
            orderStatusList,
            orderOrigin,
            isFiltered
        )
    }

    /**
     * Replaces the generated toString and labels orderByFilter as orderByFilterEnum in the output.
     */
    override fun toString(): String {
        return "OrderSummaryFilterAppliedModel(orderSummaryType=$orderSummaryType, orderByFilterEnum=$orderByFilter, orderStatusList=$orderStatusList, orderOrigin=$orderOrigin, isFiltered=$isFiltered)"
    }


}
