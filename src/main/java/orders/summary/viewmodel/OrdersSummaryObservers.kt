/*
 * Feeds OrdersSummaryViewModel's mediators from LiveData sources. Every subclass ignores the
 * emitted value and, on each change, writes the result of one view-model getter into its target.
 * The classes come in groups that share a getter: two each for the order sort, the filter type,
 * the status list and the date filter, and four for the filter-active flag. So any of a mediator's
 * sources triggers the same re-read. These classes write the target only from onChanged.
 */
package orders.summary.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * The sources of OrdersSummaryViewModel's mediators: each change of a source (the tab or the data)
 * sets the mediator to the current tab's value, read afresh from the view model.
 */
abstract class SummaryMediatorObserver<S, T>(
    private val target: MediatorLiveData<T>,
    protected val viewModel: OrdersSummaryViewModel,
) : Observer<S> {
    /**
     * Called on every source change; a null result is written to the target as is and clears its
     * value.
     */
    abstract fun read(): T?

    override fun onChanged(value: S) {
        // The emitted value is discarded, which lets one observer serve a source of any type (each
        // subclass uses Any?). setValue must run on the main thread, where LiveData delivers
        // observer callbacks.
        target.value = read()
    }
}

/**
 * Shares getOrderSort() with DeliverySortObserver, so a change in either source gives the mediator
 * the same value.
 */
class TabOrderSortObserver(target: MediatorLiveData<filters.DateSortOption>, viewModel: OrdersSummaryViewModel) :
    SummaryMediatorObserver<Any?, filters.DateSortOption>(target, viewModel) {
    override fun read() = viewModel.getOrderSort()
}

class DeliverySortObserver(target: MediatorLiveData<filters.DateSortOption>, viewModel: OrdersSummaryViewModel) :
    SummaryMediatorObserver<Any?, filters.DateSortOption>(target, viewModel) {
    override fun read() = viewModel.getOrderSort()
}

class TabSortTypeObserver(target: MediatorLiveData<filters.OrderSortType>, viewModel: OrdersSummaryViewModel) :
    SummaryMediatorObserver<Any?, filters.OrderSortType>(target, viewModel) {
    override fun read() = viewModel.getSelectedFilterType()
}

class FilterTypeObserver(target: MediatorLiveData<filters.OrderSortType>, viewModel: OrdersSummaryViewModel) :
    SummaryMediatorObserver<Any?, filters.OrderSortType>(target, viewModel) {
    override fun read() = viewModel.getSelectedFilterType()
}

/**
 * Shares getOrderItems() with OrderItemsObserver.
 */
class TabStatusesObserver(target: MediatorLiveData<List<app.orders2.OrderStatusCountModel>>, viewModel: OrdersSummaryViewModel) :
    SummaryMediatorObserver<Any?, List<app.orders2.OrderStatusCountModel>>(target, viewModel) {
    override fun read() = viewModel.getOrderItems()
}

class OrderItemsObserver(target: MediatorLiveData<List<app.orders2.OrderStatusCountModel>>, viewModel: OrdersSummaryViewModel) :
    SummaryMediatorObserver<Any?, List<app.orders2.OrderStatusCountModel>>(target, viewModel) {
    override fun read() = viewModel.getOrderItems()
}

class DateRangesObserver(target: MediatorLiveData<app.orders5.OrderSummaryFilterAppliedModel>, viewModel: OrdersSummaryViewModel) :
    SummaryMediatorObserver<Any?, app.orders5.OrderSummaryFilterAppliedModel>(target, viewModel) {
    override fun read() = viewModel.getDateFilter()
}

class TabDateFilterObserver(target: MediatorLiveData<app.orders5.OrderSummaryFilterAppliedModel>, viewModel: OrdersSummaryViewModel) :
    SummaryMediatorObserver<Any?, app.orders5.OrderSummaryFilterAppliedModel>(target, viewModel) {
    override fun read() = viewModel.getDateFilter()
}

/**
 * One of four observers reading isFilterActive().
 */
class OrderSortActiveObserver(target: MediatorLiveData<Boolean>, viewModel: OrdersSummaryViewModel) :
    SummaryMediatorObserver<Any?, Boolean>(target, viewModel) {
    override fun read() = viewModel.isFilterActive()
}

class SelectedOrdersObserver(target: MediatorLiveData<Boolean>, viewModel: OrdersSummaryViewModel) :
    SummaryMediatorObserver<Any?, Boolean>(target, viewModel) {
    override fun read() = viewModel.isFilterActive()
}

class TabActiveObserver(target: MediatorLiveData<Boolean>, viewModel: OrdersSummaryViewModel) :
    SummaryMediatorObserver<Any?, Boolean>(target, viewModel) {
    override fun read() = viewModel.isFilterActive()
}

class FilterTypeSelectionObserver(target: MediatorLiveData<Boolean>, viewModel: OrdersSummaryViewModel) :
    SummaryMediatorObserver<Any?, Boolean>(target, viewModel) {
    override fun read() = viewModel.isFilterActive()
}
