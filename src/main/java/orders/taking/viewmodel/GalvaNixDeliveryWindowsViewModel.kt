/*
 * Loads the delivery windows for an account and category, then publishes them grouped by month for
 * the screen to observe. loadDeliveryWindows checks connectivity and its ids on the calling
 * thread. It then hands the query to DeliveryWindowsCoroutine on the injected dispatcher, which
 * writes back into this view model's deliveryWindows or errorEvent. deliveryWindowsState is
 * derived from deliveryWindows, so each successful post reaches observers of both.
 */
package orders.taking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import errors.ErrorType
import events.SingleLiveEvent
import java.time.Month
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.coroutine.NetworkStateMonitor as NetworkHelper
import app.result2.ApiResult as Resource
import app.result2.ApiResult.Success as ResourceSuccess
import ui.model.DeliveryWindowCategory
import ui.model.DeliveryWindowsState
import ui.model.DeliveryWindowsUiModel
import galvanix.usecase.CategoryItemsQuery as GetDeliveryWindowByAccountIdUseCase

class GalvaNixDeliveryWindowsViewModel(
    private val getDeliveryWindowByAccountIdUseCase: GetDeliveryWindowByAccountIdUseCase,
    private val networkHelper: NetworkHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    private var selectedWindow: DeliveryWindowsUiModel? = null

    val deliveryWindows = MutableLiveData<Resource<Map<Month?, List<DeliveryWindowsUiModel>>>>()
    /** What the screen shows: a month's windows a group, none chosen yet (a failed load gives none). */
    val deliveryWindowsState: LiveData<DeliveryWindowsState> = deliveryWindows.map { result ->
        DeliveryWindowsState((result as? ResourceSuccess)?.data.orEmpty().map { DeliveryWindowCategory(it.key, it.value) })
    }
    private val errorEvent = SingleLiveEvent<Pair<ErrorType, Boolean>>()

    init {
        errorEvent.value = null
    }

    val errorEvents: SingleLiveEvent<Pair<ErrorType, Boolean>> = errorEvent

    /** Leaving the screen drops an error not yet shown. */
    fun clearEvents() {
        errorEvent.value = null
    }

    fun loadDeliveryWindows(accountId: String?, categoryId: String?) {

        // Connectivity is checked before the ids, so being offline with missing ids reports
        // NO_CONNECTION. That is the only error posted here with the flag set to true.
        if (!networkHelper.isConnected()) {

            errorEvent.postValue(Pair(ErrorType.NO_CONNECTION, true))
            return
        }

        if (accountId == null || categoryId == null) {

            errorEvent.postValue(Pair(ErrorType.GENERIC, false))
            return
        }

        // The coroutine uses postValue throughout because it runs on this dispatcher, which is IO
        // unless another is injected, not on the main thread.
        viewModelScope.launch(dispatcher) {
            DeliveryWindowsCoroutine(this@GalvaNixDeliveryWindowsViewModel, accountId, categoryId).run()
        }
    }

    private class DeliveryWindowsCoroutine(
            private val viewModel: GalvaNixDeliveryWindowsViewModel,
            private val accountId: String,
            private val categoryId: String
    ) {

        suspend fun run() {

            val uiModels = viewModel.getDeliveryWindowByAccountIdUseCase.queryCategoryItems(accountId, categoryId, null)
                .getOrNull()?.items?.map {
                    DeliveryWindowsUiModel(it, false)
                }

            // A failed query and a success without items both end here, and deliveryWindows keeps
            // whatever value it had before.
            if (uiModels == null) {
                viewModel.errorEvent.postValue(Pair(ErrorType.GENERIC, false))
                return
            }

            // Windows are keyed by the month of their delivery date, with undated ones under null.
            // For example, dates 3 Mar, 10 Mar and 2 Apr give MARCH with two windows, then APRIL
            // with one, in first-seen order.
            val groups = uiModels.groupBy {
                it.deliveryWindowsModel.deliveryDate?.month
            }

            viewModel.deliveryWindows.postValue(ResourceSuccess(groups))
        }

    }
}
