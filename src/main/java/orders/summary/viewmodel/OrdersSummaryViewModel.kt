/*
 * Holds the filter and sort state of an orders summary screen with three tabs (recent, out for
 * delivery, completed), keeping each setting once per tab in an OrderSummaryFilterState. Settings
 * come in pending/applied pairs: orderSort/deliverySort, selectedOrders/orderItems and
 * filterTypeSelection/filterType. The sheet edits the pending side; applyFilters copies it to the
 * applied side, and resetFilters copies it back. Each per-tab getter and setter picks its slot
 * from tab.value. The mediators built in init are re-derived whenever tab or one of their paired
 * values changes.
 */
package orders.summary.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.orders2.OrderStatusCountModel
import app.orders2.hasAnyChecked
import filters.DateSortOption
import filters.OrderSortType
import app.orders5.OrderSummaryFilterAppliedModel
import app.orders5.OrderSummaryFilterState
import app.orders5.OrderSummaryOriginFilterState
import app.orders5.OrderSummaryType
import app.orders5.OrderSummaryType.COMPLETED_ORDERS
import app.orders5.OrderSummaryType.OUT_FOR_DELIVERY
import orders.OrderStatusCountUseCase

class OrdersSummaryViewModel(
    val getOrderStatusCountUseCase: OrderStatusCountUseCase
) : ViewModel() {

    /**
     * Current tab. Every when (tab.value) below falls to the recent-orders slot when this is null
     * or RECENT_ORDERS.
     */
    val tab = MutableLiveData(OrderSummaryType.RECENT_ORDERS)
    /**
     * Pending sort per tab. setSort edits it and the is*Active checks read it; resetFilters
     * overwrites it with deliverySort.
     */
    val orderSort = MutableLiveData(
        OrderSummaryFilterState(
            DateSortOption.ORDER_DATE_NEWEST,
            DateSortOption.DELIVERY_DATE_CLOSEST,
            DateSortOption.ORDER_DATE_NEWEST
        )
    )
    /**
     * Applied sort per tab. Only applyFilters writes it, and getOrderSort reads it.
     */
    val deliverySort = MutableLiveData(
        OrderSummaryFilterState(
            DateSortOption.ORDER_DATE_NEWEST,
            DateSortOption.DELIVERY_DATE_CLOSEST,
            DateSortOption.ORDER_DATE_NEWEST
        )
    )
    /**
     * Fed by tab and deliverySort in init, so it is re-derived on a tab switch or when a sort is
     * applied.
     */
    val sort = MediatorLiveData<DateSortOption>()
    /**
     * Per-tab origin flags. clearFilters sets the current tab's flag to false in place, which
     * emits nothing by itself, so updateFilterState must run afterwards to publish the change
     * through filterTypeSelection.
     */
    val primaryFilters = MutableLiveData(
        OrderSummaryOriginFilterState()
    )
    val secondaryFilters = MutableLiveData(
        OrderSummaryOriginFilterState()
    )
    /**
     * Applied origin filter per tab, copied from filterTypeSelection by applyFilters.
     */
    val filterType = MutableLiveData(
        OrderSummaryFilterState(OrderSortType.NONE, OrderSortType.NONE, OrderSortType.NONE)
    )
    /**
     * Pending origin filter per tab, rebuilt from the two flag sets by updateFilterState.
     */
    val filterTypeSelection = MutableLiveData(
        OrderSummaryFilterState(OrderSortType.NONE, OrderSortType.NONE, OrderSortType.NONE)
    )
    val filterChoice = MediatorLiveData<OrderSortType>()
    /**
     * Pending status ticks per tab. updateSelectedOrders rebuilds it from orderItems.
     */
    val selectedOrders = MutableLiveData(
        OrderSummaryFilterState<List<OrderStatusCountModel>>(
            emptyList(),
            emptyList(),
            emptyList()
        )
    )
    /**
     * Applied status lists per tab. It is also a source of visibleOrders.
     */
    val orderItems = MutableLiveData(
        OrderSummaryFilterState<List<OrderStatusCountModel>>(
            emptyList(),
            emptyList(),
            emptyList()
        )
    )
    val visibleOrders = MediatorLiveData<List<OrderStatusCountModel>>()
    /**
     * Applied summary per tab. applyFilters replaces only the current tab's slot.
     */
    val dateRanges = MutableLiveData(
        OrderSummaryFilterState(
            OrderSummaryFilterAppliedModel(orderByFilter = DateSortOption.ORDER_DATE_NEWEST),
            OrderSummaryFilterAppliedModel(orderByFilter = DateSortOption.DELIVERY_DATE_CLOSEST),
            OrderSummaryFilterAppliedModel(orderByFilter = DateSortOption.ORDER_DATE_NEWEST)
        )
    )
    val dateFilterState = MediatorLiveData<OrderSummaryFilterAppliedModel>()
    /**
     * Its sources are tab and the three pending values, so it follows edits before they are
     * applied.
     */
    val canApply = MediatorLiveData<Boolean>()
    /**
     * Returns the same tab instance, so observing either one sees the same updates.
     */
    val selectedSummaryType get() = tab
    /** Whether the current tab's applied filters differ from its defaults (the list's filter icon). */
    val showFilterApplied = MutableLiveData(false)

    /**
     * Returns the current tab's pending state to its defaults. The sort goes back to the tab
     * default, and selectedOrders is rebuilt from the applied orderItems with the current tab's
     * statuses unchecked. Because all three slots come from orderItems, the other tabs' pending
     * ticks are also replaced by their applied lists. A null orderItems makes selectedOrders null.
     */
    fun updateSelectedOrders() {
        // OUT_FOR_DELIVERY gets DELIVERY_DATE_CLOSEST and any other tab gets ORDER_DATE_NEWEST,
        // the same defaults the is*Active checks compare against.
        setSort(
            if (tab.value == OUT_FOR_DELIVERY) {
                DateSortOption.DELIVERY_DATE_CLOSEST
            } else {
                DateSortOption.ORDER_DATE_NEWEST
            }
        )
        selectedOrders.value = orderItems.value?.let {
            when (tab.value) {
                OUT_FOR_DELIVERY -> it.copy(
                    outForDelivery = it.outForDelivery?.map {
                        it.copy(isChecked = false)
                    }
                )
                COMPLETED_ORDERS -> it.copy(
                    completedOrders = it.completedOrders?.map {
                        it.copy(isChecked = false)
                    }
                )
                else -> it.copy(
                    recentOrders = it.recentOrders?.map {
                        it.copy(isChecked = false)
                    }
                )
            }
        }
    }

    /**
     * Applied origin filter of the current tab, or null when filterType holds no value.
     */
    fun getSelectedFilterType(): OrderSortType? {
        return when (tab.value) {
            OUT_FOR_DELIVERY -> filterType.value?.outForDelivery
            COMPLETED_ORDERS -> filterType.value?.completedOrders
            else -> filterType.value?.recentOrders
        }
    }

    fun getDateFilter(): OrderSummaryFilterAppliedModel? {
        return when (tab.value) {
            OUT_FOR_DELIVERY -> dateRanges.value?.outForDelivery
            COMPLETED_ORDERS -> dateRanges.value?.completedOrders
            else -> dateRanges.value?.recentOrders
        }
    }

    /**
     * Reads the applied deliverySort, not the pending orderSort, which is why applyFilters copies
     * the sort before calling this.
     */
    fun getOrderSort(): DateSortOption? {
        return when (tab.value) {
            OUT_FOR_DELIVERY -> deliverySort.value?.outForDelivery
            COMPLETED_ORDERS -> deliverySort.value?.completedOrders
            else -> deliverySort.value?.recentOrders
        }
    }

    /**
     * Applied status list of the current tab.
     */
    fun getOrderItems(): List<OrderStatusCountModel>? {
        return when (tab.value) {
            OUT_FOR_DELIVERY -> orderItems.value?.outForDelivery
            COMPLETED_ORDERS -> orderItems.value?.completedOrders
            else -> orderItems.value?.recentOrders
        }
    }

    // A tab's filter is active when its sort differs from the tab's default,
    // any status is checked or an origin filter is chosen.
    fun isFilterActive(): Boolean {
        // Checks the pending values. In applyFilters this runs after the copy, so pending and
        // applied agree at that point.
        return when (tab.value) {
            OUT_FOR_DELIVERY -> isDeliverySortActive()
            COMPLETED_ORDERS -> isOrderSortActive()
            else -> isSortActive()
        }
    }

    /**
     * Null values count as active: a null sort or origin state differs from its default, while a
     * null status list counts as nothing checked.
     */
    fun isOrderSortActive(): Boolean {
        return orderSort.value?.completedOrders != DateSortOption.ORDER_DATE_NEWEST ||
                (selectedOrders.value?.completedOrders
                    ?.hasAnyChecked() ?: false) ||
                filterTypeSelection.value?.completedOrders != OrderSortType.NONE
    }

    /**
     * Same rule, but the out-for-delivery default sort is DELIVERY_DATE_CLOSEST.
     */
    fun isDeliverySortActive(): Boolean {
        return orderSort.value?.outForDelivery != DateSortOption.DELIVERY_DATE_CLOSEST ||
                (selectedOrders.value?.outForDelivery
                    ?.hasAnyChecked() ?: false) ||
                filterTypeSelection.value?.outForDelivery != OrderSortType.NONE
    }

    /**
     * Recent-orders slot, also used when the tab is null.
     */
    fun isSortActive(): Boolean {
        return orderSort.value?.recentOrders != DateSortOption.ORDER_DATE_NEWEST ||
                (selectedOrders.value?.recentOrders
                    ?.hasAnyChecked() ?: false) ||
                filterTypeSelection.value?.recentOrders != OrderSortType.NONE
    }

    /**
     * tab is a source of all five mediators, so a tab switch re-derives each one. A
     * MediatorLiveData listens to its sources only while it has an active observer.
     */
    init {
        sort.addSource(
            tab,
            TabOrderSortObserver(sort, this)
        )
        sort.addSource(
            deliverySort,
            DeliverySortObserver(sort, this)
        )
        filterChoice.addSource(
            tab,
            TabSortTypeObserver(filterChoice, this)
        )
        filterChoice.addSource(
            filterType,
            FilterTypeObserver(filterChoice, this)
        )
        visibleOrders.addSource(
            tab,
            TabStatusesObserver(visibleOrders, this)
        )
        visibleOrders.addSource(
            orderItems,
            OrderItemsObserver(visibleOrders, this)
        )
        dateFilterState.addSource(
            dateRanges,
            DateRangesObserver(dateFilterState, this)
        )
        dateFilterState.addSource(
            tab,
            TabDateFilterObserver(dateFilterState, this)
        )
        canApply.addSource(
            orderSort,
            OrderSortActiveObserver(canApply, this)
        )
        canApply.addSource(
            selectedOrders,
            SelectedOrdersObserver(canApply, this)
        )
        canApply.addSource(
            tab,
            TabActiveObserver(canApply, this)
        )
        canApply.addSource(
            filterTypeSelection,
            FilterTypeSelectionObserver(canApply, this)
        )
    }

    /**
     * Discards pending edits on all three tabs by copying the applied states over them.
     * primaryFilters and secondaryFilters are left as they are.
     */
    fun resetFilters() {
        orderSort.value = deliverySort.value
        selectedOrders.value = orderItems.value
        filterTypeSelection.value = filterType.value
    }

    /**
     * Makes the pending edits of every tab the applied state, the reverse of resetFilters.
     */
    fun applyFilters() {
        // Copies all three tabs, not only the current one.
        deliverySort.value = orderSort.value
        orderItems.value = selectedOrders.value
        filterType.value = filterTypeSelection.value
        // Example: on the completed tab with sort ORDER_DATE_NEWEST, nothing checked and origin
        // NONE, this is false; ticking any status makes it true.
        showFilterApplied.value = isFilterActive()
        // The current tab's applied choices, which its list takes from dateFilterState.
        val applied = OrderSummaryFilterAppliedModel.create(
            tab.value ?: OrderSummaryType.RECENT_ORDERS, getOrderSort(), getOrderItems()?.selectedStatuses(),
            getSelectedFilterType(), isFilterActive()
        )
        // If dateRanges holds null, it stays null and nothing is stored.
        dateRanges.value = dateRanges.value?.let {
            when (tab.value) {
                OUT_FOR_DELIVERY -> it.copy(outForDelivery = applied)
                COMPLETED_ORDERS -> it.copy(completedOrders = applied)
                else -> it.copy(recentOrders = applied)
            }
        }
    }

    /** Loads the status counts of the three tabs, keeping each one's checked statuses. */
    fun getOrderStatusCount() {
        // The job runs in viewModelScope, so it is cancelled when the ViewModel is cleared. The
        // launched coroutine's own scope is passed to the loader.
        viewModelScope.launch { OrderStatusCountLoader(this@OrdersSummaryViewModel).loadOrderStatusCount(this) }
    }

    /** A rebuilt list starts from the applied filters, and its icon shows whether one is active. */
    fun setDefaultFilters() {
        resetFilters()
        showFilterApplied.value = isFilterActive()
    }

    /** Pending edits are dropped when the list's view goes or the filter screen opens. */
    fun flushValues() = resetFilters()

    /**
     * Same as flushValues: only the pending edits are dropped.
     */
    fun clearCurrentRequestStatus() = resetFilters()

    /** Clears the current tab's pending sort, statuses and origin; the sheet's apply makes it stick. */
    fun clearFilters() {
        // Resets the tab's sort and unchecks its statuses before the origin flags are cleared.
        updateSelectedOrders()
        // listOfNotNull skips a flag set whose LiveData holds null.
        listOfNotNull(primaryFilters.value, secondaryFilters.value).forEach {
            when (tab.value) {
                OUT_FOR_DELIVERY -> it.outForDelivery = false
                COMPLETED_ORDERS -> it.completedOrders = false
                else -> it.recentOrders = false
            }
        }
        // Both flags are now false, so the tab's pending origin becomes OrderSortType.NONE.
        updateFilterState()
    }

    /**
     * Writes the given sort into the current tab's pending slot only. A null orderSort stays null.
     */
    fun setSort(state: DateSortOption) {
        orderSort.value = orderSort.value?.let {
            when (tab.value) {
                OUT_FOR_DELIVERY -> it.copy(outForDelivery = state)
                COMPLETED_ORDERS -> it.copy(completedOrders = state)
                else -> it.copy(recentOrders = state)
            }
        }
    }

    /**
     * Derives the current tab's pending origin from that tab's primary and secondary flags. The
     * other tabs keep their values.
     */
    fun updateFilterState() {
        filterTypeSelection.value = filterTypeSelection.value?.let {
            when (tab.value) {
                OUT_FOR_DELIVERY -> it.copy(
                    outForDelivery = toFilterType(
                        primaryFilters.value?.outForDelivery,
                        secondaryFilters.value?.outForDelivery
                    )
                )
                COMPLETED_ORDERS -> it.copy(
                    completedOrders = toFilterType(
                        primaryFilters.value?.completedOrders,
                        secondaryFilters.value?.completedOrders
                    )
                )
                else -> it.copy(
                    recentOrders = toFilterType(
                        primaryFilters.value?.recentOrders,
                        secondaryFilters.value?.recentOrders
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Puts the given model in place of every element with the same status and keeps the order.
         * With no match the list comes back unchanged; nothing is appended.
         */
        infix fun List<OrderStatusCountModel>.replaceByStatus(status: OrderStatusCountModel) =
            map { if (it.status == status.status) status else it }

        /**
         * Example: statuses A (checked) and B (unchecked) give [A]. With none checked, both A and
         * B are returned. An empty list gives an empty list.
         */
        fun List<OrderStatusCountModel>.selectedStatuses() : List<String> {
            val selected = filter(OrderStatusCountModel::isChecked).map(OrderStatusCountModel::status)
            return if (selected.isEmpty()) {
                map(OrderStatusCountModel::status)
            } else selected
        }

        /**
         * Both flags true gives ALL. If neither flag is true, including when one or both are null,
         * the result is NONE.
         */
        fun toFilterType(pocFilter: Boolean?, bdrFilter: Boolean?) = when {
            pocFilter == true && bdrFilter == true -> OrderSortType.ALL
            pocFilter == true -> OrderSortType.BDR
            bdrFilter == true -> OrderSortType.POC
            else -> OrderSortType.NONE
        }
    }
}
